/*
 * Builds the LayoutInflater a view-binding delegate needs to inflate its row, taking the Context
 * from the parent ViewGroup passed to invoke. Two shared instances exist, keyed by classId, but
 * both switch branches make the same call, so the result never depends on which instance is used.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.error;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class ErrorAdapterDelegateKt$errorAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2 implements Function1 {
    public static final ErrorAdapterDelegateKt$errorAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE = new ErrorAdapterDelegateKt$errorAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2(0);
    public static final ErrorAdapterDelegateKt$errorAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$1 = new ErrorAdapterDelegateKt$errorAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2(1);

    // Selects which delegate this shared inflater factory belongs to
    public final int classId;

    public ErrorAdapterDelegateKt$errorAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object viewGroup) {
        switch (classId) {
            case 0:
                return LayoutInflater.from(((ViewGroup) viewGroup).getContext());
            default:
                return LayoutInflater.from(((ViewGroup) viewGroup).getContext());
        }
    }
}
