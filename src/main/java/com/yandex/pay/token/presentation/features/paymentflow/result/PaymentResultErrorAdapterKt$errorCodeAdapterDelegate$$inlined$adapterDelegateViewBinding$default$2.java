/*
 * Supplies the LayoutInflater for a parent ViewGroup, so inflated views use that parent's context.
 */
package com.yandex.pay.token.presentation.features.paymentflow.result;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class PaymentResultErrorAdapterKt$errorCodeAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2 implements Function1 {
    /**
     * Stateless, so one shared instance is reused.
     */
    public static final PaymentResultErrorAdapterKt$errorCodeAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE = new PaymentResultErrorAdapterKt$errorCodeAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2();

    @Override
    public final Object invoke(Object parent) {
        // The argument must be a ViewGroup, or this cast throws ClassCastException.
        ViewGroup viewGroup = (ViewGroup)parent;
        return LayoutInflater.from(viewGroup.getContext());
    }
}
