/*
 * Supplies the LayoutInflater for a cart adapter delegate from the parent ViewGroup's context.
 * INSTANCE (0) and INSTANCE$1 (1) behave the same, because both branches are identical.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class CartAdapterDelegatesKt$listItemDelegate$$inlined$adapterDelegateViewBinding$default$2
        implements Function1 {
    public static final CartAdapterDelegatesKt$listItemDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE =
            new CartAdapterDelegatesKt$listItemDelegate$$inlined$adapterDelegateViewBinding$default$2(0);
    public static final CartAdapterDelegatesKt$listItemDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$1 =
            new CartAdapterDelegatesKt$listItemDelegate$$inlined$adapterDelegateViewBinding$default$2(1);
    public final int $r8$classId;

    public CartAdapterDelegatesKt$listItemDelegate$$inlined$adapterDelegateViewBinding$default$2(int classId) {
        $r8$classId = classId;
    }

    @Override
    public final Object invoke(Object parent) {
        switch ($r8$classId) {
            case 0:
                // parent must be a ViewGroup, or the cast throws ClassCastException.
                return LayoutInflater.from(((ViewGroup) parent).getContext());
            default:
                return LayoutInflater.from(((ViewGroup) parent).getContext());
        }
    }
}
