/*
 * Factory that turns a parent ViewGroup into a LayoutInflater built from that parent's context,
 * for inflating a delegate's view binding. Both classId values run the same code, so INSTANCE and
 * INSTANCE$1 give equivalent results and differ only by identity.
 */
package com.yandex.pay.core.widgets.payments.delegates.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class BaseCardDelegateKt$baseCardDelegate$$inlined$adapterDelegateViewBinding$default$2 implements Function1 {
    public static final BaseCardDelegateKt$baseCardDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE = new BaseCardDelegateKt$baseCardDelegate$$inlined$adapterDelegateViewBinding$default$2(0);
    public static final BaseCardDelegateKt$baseCardDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$1 = new BaseCardDelegateKt$baseCardDelegate$$inlined$adapterDelegateViewBinding$default$2(1);
    public final int classId;

    public BaseCardDelegateKt$baseCardDelegate$$inlined$adapterDelegateViewBinding$default$2(int classId) {
        this.classId = classId;
    }

    public final Object invoke(Object parent) {
        switch (classId) {
            case 0:
                // The parent must be a ViewGroup; any other argument fails the cast with
                // ClassCastException.
                return LayoutInflater.from(((ViewGroup) parent).getContext());
            default:
                return LayoutInflater.from(((ViewGroup) parent).getContext());
        }
    }
}
