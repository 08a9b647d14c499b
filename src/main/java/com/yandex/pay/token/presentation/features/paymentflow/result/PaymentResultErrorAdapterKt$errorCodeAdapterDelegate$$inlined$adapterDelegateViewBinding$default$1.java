/*
 * Adapter-delegate check that answers true only when the given item is a
 * PaymentResultErrorAdapter.ErrorCode, whatever the list or position.
 */
package com.yandex.pay.token.presentation.features.paymentflow.result;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class PaymentResultErrorAdapterKt$errorCodeAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1 implements Function3 {
    /**
     * One shared instance serves every call, since the check keeps no state.
     */
    public static final PaymentResultErrorAdapterKt$errorCodeAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE = new PaymentResultErrorAdapterKt$errorCodeAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1();

    @Override
    public final Object invoke(Object item, Object items, Object position) {
        // The arguments arrive untyped, so these casts throw ClassCastException if the caller
        // passes a non-List list or a non-Number position.
        List list = (List)items;
        ((Number)position).intValue();
        return item instanceof PaymentResultErrorAdapter.ErrorCode;
    }
}
