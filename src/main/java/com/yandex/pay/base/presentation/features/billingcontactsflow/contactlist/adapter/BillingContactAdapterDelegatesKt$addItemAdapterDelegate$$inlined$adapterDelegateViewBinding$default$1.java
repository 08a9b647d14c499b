/*
 * Five shared Function3 instances, chosen by $r8$classId, each telling whether an item is one
 * billing contact adapter item type: AddItem, ContactItem, HeaderItem, AddContactLoaderItem or
 * LoaderItem. invoke takes the item, a list and a number, casts the second and third, and returns
 * a Boolean from a single instanceof test.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1 implements Function3 {
    /**
     * INSTANCE through INSTANCE$4 carry ids 0 to 4, one for each item type checked in invoke, so
     * callers can reuse these singletons.
     */
    public static final BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE = new BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1(0);
    public static final BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$1 = new BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1(1);
    public static final BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$2 = new BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1(2);
    public static final BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$3 = new BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1(3);
    public static final BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$4 = new BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1(4);
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ BillingContactAdapterDelegatesKt$addItemAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The list and the position are cast even though only the item decides the result. A
        // second argument that is not a List, or a third that is not a Number, fails with
        // ClassCastException before the check runs.
        List list = (List) obj2;
        int intValue = ((Number) obj3).intValue();
        switch (this.$r8$classId) {
            case 0:
                return Boolean.valueOf(obj instanceof BillingContactAdapterContract.AddItem);
            case 1:
                return Boolean.valueOf(obj instanceof BillingContactAdapterContract.ContactItem);
            case 2:
                return Boolean.valueOf(obj instanceof BillingContactAdapterContract.HeaderItem);
            case 3:
                return Boolean.valueOf(obj instanceof BillingContactAdapterContract.AddContactLoaderItem);
            // Id 4 and any other id land here and test for LoaderItem. A null item gives false in
            // every branch.
            default:
                return Boolean.valueOf(obj instanceof BillingContactAdapterContract.LoaderItem);
        }
    }
}
