/*
 * Payment list adapter that passes its view-binding delegates and DiffUtil item callback straight
 * to the VariableAdapter base, adding no behaviour of its own.
 */
package com.yandex.pay.base.presentation.features.payment.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.yandex.div.core.view2.errors.VariableAdapter;
import com.yandex.pay.core.adapterdelegates.DslViewBindingListAdapterDelegate;

public final class PaymentAdapter extends VariableAdapter {
    public PaymentAdapter(DslViewBindingListAdapterDelegate[] delegates, DiffUtil.ItemCallback diffUtil) {
        super(delegates, diffUtil);
    }
}
