/*
 * Cart list adapter that hands its delegates array to ListDelegationAdapter and adds no behavior
 * of its own.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter;

import com.yandex.pay.core.adapterdelegates.DslViewBindingListAdapterDelegate;
import com.yandex.pay.core.adapterdelegates.ListDelegationAdapter;

public final class CartItemAdapter extends ListDelegationAdapter {
    public CartItemAdapter(DslViewBindingListAdapterDelegate[] delegates) {
        super(delegates);
    }
}
