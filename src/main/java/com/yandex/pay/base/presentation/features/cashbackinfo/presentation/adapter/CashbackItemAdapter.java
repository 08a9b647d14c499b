/*
 * A list adapter that passes its array of row delegates to ListDelegationAdapter and adds no
 * behaviour of its own.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter;

import com.yandex.pay.core.adapterdelegates.DslViewBindingListAdapterDelegate;
import com.yandex.pay.core.adapterdelegates.ListDelegationAdapter;

public final class CashbackItemAdapter extends ListDelegationAdapter {
    public CashbackItemAdapter(DslViewBindingListAdapterDelegate[] delegates) {
        super(delegates);
    }
}
