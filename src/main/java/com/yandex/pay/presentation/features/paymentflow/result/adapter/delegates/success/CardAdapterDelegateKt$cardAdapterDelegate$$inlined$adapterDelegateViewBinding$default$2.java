/*
 * Creates the LayoutInflater that each of ten view-binding delegates uses to inflate its layout,
 * reading the Context from the parent ViewGroup given to invoke. There are ten singletons, one per
 * classId from 0 to 9, the same count as the type checks in the CardAdapterDelegateKt $1 class.
 * Every switch branch makes the identical LayoutInflater.from call, so all ten return an inflater
 * built the same way for a given parent; classId only tells the instances apart.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2 implements Function1 {
    /**
     * INSTANCE carries classId 0 and INSTANCE$n carries n; which constant a delegate holds does
     * not change the inflater it receives.
     */
    public static final CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE = new CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2(0);
    public static final CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$1 = new CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2(1);
    public static final CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$2 = new CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2(2);
    public static final CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$3 = new CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2(3);
    public static final CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$4 = new CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2(4);
    public static final CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$5 = new CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2(5);
    public static final CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$6 = new CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2(6);
    public static final CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$7 = new CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2(7);
    public static final CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$8 = new CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2(8);
    public static final CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$9 = new CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2(9);

    // Selects which delegate this shared inflater factory belongs to
    public final int classId;

    public CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object viewGroup) {
        // The parent must be a ViewGroup, otherwise whichever branch runs throws
        // ClassCastException on the cast; the inflater is bound to that parent's Context, so
        // inflated views get the parent's Context.
        switch (classId) {
            case 0:
                return LayoutInflater.from(((ViewGroup) viewGroup).getContext());
            case 1:
                return LayoutInflater.from(((ViewGroup) viewGroup).getContext());
            case 2:
                return LayoutInflater.from(((ViewGroup) viewGroup).getContext());
            case 3:
                return LayoutInflater.from(((ViewGroup) viewGroup).getContext());
            case 4:
                return LayoutInflater.from(((ViewGroup) viewGroup).getContext());
            case 5:
                return LayoutInflater.from(((ViewGroup) viewGroup).getContext());
            case 6:
                return LayoutInflater.from(((ViewGroup) viewGroup).getContext());
            case 7:
                return LayoutInflater.from(((ViewGroup) viewGroup).getContext());
            case 8:
                return LayoutInflater.from(((ViewGroup) viewGroup).getContext());
            // Handles classId 9 and any id outside 0 to 8, so an unexpected id still returns an
            // inflater instead of failing.
            default:
                return LayoutInflater.from(((ViewGroup) viewGroup).getContext());
        }
    }
}
