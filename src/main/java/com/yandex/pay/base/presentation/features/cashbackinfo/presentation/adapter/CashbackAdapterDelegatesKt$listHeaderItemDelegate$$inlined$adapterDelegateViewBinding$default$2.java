/*
 * Seven shared instances, numbered 0 to 6 in the same way as the item-type tests beside it. Each
 * turns a parent ViewGroup into a LayoutInflater. The branches all do the same thing, so classId
 * only tells the instances apart and never changes the result.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$2 implements Function1 {
    public static final CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$1 = new CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$2(1);
    public static final CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$2 = new CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$2(2);
    public static final CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$3 = new CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$2(3);
    public static final CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE = new CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$2(0);
    public static final CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$4 = new CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$2(4);
    public static final CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$5 = new CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$2(5);
    public static final CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$6 = new CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$2(6);
    /**
     * Fixed at construction and used only to choose a switch branch. The branches give the same
     * result whatever the value.
     */
    public final int classId;

    public CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$2(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every branch casts the argument to ViewGroup, so passing anything else throws
        // ClassCastException before an inflater is made.
        switch (this.classId) {
            case 0:
                ViewGroup viewGroup = (ViewGroup) obj;
                // The inflater is taken from the parent's context, so views inflated with it use
                // that context's resources and theme.
                return LayoutInflater.from(viewGroup.getContext());
            case 1:
                ViewGroup viewGroup2 = (ViewGroup) obj;
                return LayoutInflater.from(viewGroup2.getContext());
            case 2:
                ViewGroup viewGroup3 = (ViewGroup) obj;
                return LayoutInflater.from(viewGroup3.getContext());
            case 3:
                ViewGroup viewGroup4 = (ViewGroup) obj;
                return LayoutInflater.from(viewGroup4.getContext());
            case 4:
                ViewGroup viewGroup5 = (ViewGroup) obj;
                return LayoutInflater.from(viewGroup5.getContext());
            case 5:
                ViewGroup viewGroup6 = (ViewGroup) obj;
                return LayoutInflater.from(viewGroup6.getContext());
            default:
                ViewGroup viewGroup7 = (ViewGroup) obj;
                return LayoutInflater.from(viewGroup7.getContext());
        }
    }
}
