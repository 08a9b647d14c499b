/*
 * A final adapter for bank items with no behavior of its own; its constructor hands the delegate
 * array and DiffUtil item callback unchanged to VariableAdapter.
 */
package com.yandex.pay.core.widgets.banks.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.yandex.div.core.view2.errors.VariableAdapter;
import com.yandex.pay.core.adapterdelegates.DslViewBindingListAdapterDelegate;

public final class BankItemAdapter extends VariableAdapter {
    public BankItemAdapter(DslViewBindingListAdapterDelegate[] delegates, DiffUtil.ItemCallback util) {
        super(delegates, util);
    }
}
