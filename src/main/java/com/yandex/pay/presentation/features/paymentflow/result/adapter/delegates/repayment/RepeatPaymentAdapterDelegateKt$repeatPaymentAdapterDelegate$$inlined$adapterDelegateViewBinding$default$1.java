/*
 * Decides whether a list entry belongs to the repeat-payment delegate: invoke returns a boxed
 * Boolean that is true only when the item is a PaymentResultItem.RepeatPayment, and it never reads
 * the list or position arguments.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.repayment;

import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem;

import kotlin.jvm.functions.Function3;

public final class RepeatPaymentAdapterDelegateKt$repeatPaymentAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1 implements Function3 {
    /**
     * Holds no state, so this one shared instance serves every call.
     */
    public static final RepeatPaymentAdapterDelegateKt$repeatPaymentAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE = new RepeatPaymentAdapterDelegateKt$repeatPaymentAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1();

    @Override
    public final Object invoke(Object item, Object list, Object pos) {
        return item instanceof PaymentResultItem.RepeatPayment;
    }
}
