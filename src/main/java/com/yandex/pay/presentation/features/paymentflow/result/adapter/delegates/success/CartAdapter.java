/*
 * Adapter that passes its array of delegates straight to ListDelegationAdapter and adds no
 * behavior of its own apart from a shared padding constant.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success;

import com.yandex.pay.core.adapterdelegates.DslViewBindingListAdapterDelegate;
import com.yandex.pay.core.adapterdelegates.ListDelegationAdapter;
import com.yandex.pay.core.design.extensions.ViewExtKt;

public final class CartAdapter extends ListDelegationAdapter {
    /**
     * Computed once, when the class is initialized, from ViewExtKt.getDpToPx() and shared by every
     * instance.
     */
    public static final int DIVIDER_PADDING = ViewExtKt.getDpToPx();

    public CartAdapter(DslViewBindingListAdapterDelegate[] delegates) {
        super(delegates);
    }
}
