/*
 * Creates the LayoutInflater for the repeat-payment delegate from the Context of the parent
 * ViewGroup given to invoke; the single stateless instance is shared.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.repayment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class RepeatPaymentAdapterDelegateKt$repeatPaymentAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2 implements Function1 {
    public static final RepeatPaymentAdapterDelegateKt$repeatPaymentAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE = new RepeatPaymentAdapterDelegateKt$repeatPaymentAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2();

    @Override
    public final Object invoke(Object viewGroup) {
        // An argument that is not a ViewGroup throws ClassCastException here.
        return LayoutInflater.from(((ViewGroup) viewGroup).getContext());
    }
}
