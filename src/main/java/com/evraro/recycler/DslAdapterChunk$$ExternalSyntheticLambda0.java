/*
 * Bindable wrapper around a slab: bind passes the value straight to the slab's own bind, so a view
 * holder can reach the slab.
 */
package com.evraro.recycler;

import com.evraro.cookies.interfaces.Bindable;
import com.evraro.slab.BindableSlab;

public final class DslAdapterChunk$$ExternalSyntheticLambda0 implements Bindable {
    public final BindableSlab f$0;

    public DslAdapterChunk$$ExternalSyntheticLambda0(BindableSlab slab) {
        this.f$0 = slab;
    }

    @Override // com.evraro.cookies.interfaces.Bindable
    public final void bind(Object obj) {
        this.f$0.bind(obj);
    }
}
