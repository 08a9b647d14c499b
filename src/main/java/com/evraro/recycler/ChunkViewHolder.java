/*
 * RecyclerView holder whose item view comes from the slab's extractView. Its bind forwards to the
 * stored lambda, which in turn calls the slab's bind.
 */
package com.evraro.recycler;

import androidx.recyclerview.widget.RecyclerView;
import com.evraro.cookies.interfaces.Bindable;
import com.evraro.slab.BindableSlab;

public final class ChunkViewHolder extends RecyclerView.ViewHolder implements Bindable {

    public final DslAdapterChunk$$ExternalSyntheticLambda0 bindable;

    public ChunkViewHolder(BindableSlab slab, DslAdapterChunk$$ExternalSyntheticLambda0 bindable) {
        super(slab.extractView());
        this.bindable = bindable;
    }

    @Override // com.evraro.cookies.interfaces.Bindable
    public final void bind(Object obj) {
        this.bindable.bind(obj);
    }
}
