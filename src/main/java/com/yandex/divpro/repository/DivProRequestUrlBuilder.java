/*
 * Stores the context, parameters and the two identifier providers passed to it, with no logic of
 * its own. The constructor takes the uid provider before the gaid provider, the opposite of the
 * field order.
 */
package com.yandex.divpro.repository;

import android.content.Context;

import com.yandex.divpro.DivProParams;

public final class DivProRequestUrlBuilder {
    public final Context context;
    public final GaidProvider gaidProvider;
    public final InternalUidProvider internalUidProvider;
    public final DivProParams params;

    public DivProRequestUrlBuilder(Context context, DivProParams params, 
            InternalUidProvider internalUidProvider, GaidProvider gaidProvider) {
        this.context = context;
        this.params = params;
        this.internalUidProvider = internalUidProvider;
        this.gaidProvider = gaidProvider;
    }
}
