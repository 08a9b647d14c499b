/*
 * Five shared Function1 instances, selected by $r8$classId, that take a parent ViewGroup and
 * return a LayoutInflater built from that view group's context. Every id runs the same two steps,
 * so the instance chosen does not change the result, and INSTANCE through INSTANCE$4 behave alike.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2 implements Function1 {
    /**
     * Ids 0 to 4 are fixed when each instance is created, and the constructor stores the id and
     * nothing else.
     */
    public static final BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE = new BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2(0);
    public static final BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$1 = new BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2(1);
    public static final BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$2 = new BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2(2);
    public static final BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$3 = new BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2(3);
    public static final BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$4 = new BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2(4);
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup;
        // Each branch casts the argument to ViewGroup, so an argument of any other type throws
        // ClassCastException, and a null argument fails when getContext is called.
        switch (this.$r8$classId) {
            case 0:
                viewGroup = (ViewGroup) obj;
                // LayoutInflater.from uses the parent's context, so the views it inflates pick up
                // that context's theme and resources.
                return LayoutInflater.from(viewGroup.getContext());
            case 1:
                viewGroup = (ViewGroup) obj;
                return LayoutInflater.from(viewGroup.getContext());
            case 2:
                viewGroup = (ViewGroup) obj;
                return LayoutInflater.from(viewGroup.getContext());
            case 3:
                viewGroup = (ViewGroup) obj;
                return LayoutInflater.from(viewGroup.getContext());
            // Id 4 and any id outside 0 to 3 land here, with the same result as the other
            // branches.
            default:
                viewGroup = (ViewGroup) obj;
                return LayoutInflater.from(viewGroup.getContext());
        }
    }
}
