/*
 * Holds the type checks for ten list adapter delegates in one class: each public singleton passes
 * a different classId, and invoke switches on it to run a single instanceof test against the item,
 * returning a boxed Boolean. The list and position arguments are never read, so a match depends
 * only on the item's runtime type. The tested types are nested in PaymentResultItem or in
 * CartAdapterDelegateContract.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success;

import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem;

import kotlin.jvm.functions.Function3;

public final class CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1 implements Function3 {
    /**
     * INSTANCE uses classId 0 and INSTANCE$n uses n, each mapping to the case with that number;
     * for example INSTANCE$6 reaches case 6 and tests for PaymentResultItem.PaymentSbpToken.
     */
    public static final CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE = new CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1(0);
    public static final CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$1 = new CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1(1);
    public static final CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$2 = new CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1(2);
    public static final CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$3 = new CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1(3);
    public static final CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$4 = new CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1(4);
    public static final CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$5 = new CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1(5);
    public static final CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$6 = new CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1(6);
    public static final CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$7 = new CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1(7);
    public static final CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$8 = new CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1(8);
    /**
     * Of these constants, only INSTANCE$9 reaches the default branch, which tests for
     * PaymentResultItem.Total.
     */
    public static final CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$9 = new CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1(9);

    // Selects which item type this shared check matches
    public final int classId;

    public CardAdapterDelegateKt$cardAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object item, Object list, Object pos) {
        // Every id not listed in cases 0 to 8, including negative ones or ones above 9, falls to
        // the Total check. A new type therefore needs its own case and constant with an unused
        // number; reusing a number would give the new constant the old type's check.
        switch (classId) {
            case 0:
                return item instanceof PaymentResultItem.PaymentCard;
            case 1:
                return item instanceof PaymentResultItem.Banner;
            case 2:
                return item instanceof PaymentResultItem.Cart;
            // Cases 3 to 5 test nested types of CartAdapterDelegateContract instead of
            // PaymentResultItem, with the same Boolean result; a null item makes every case false.
            case 3:
                return item instanceof CartAdapterDelegateContract.Discount;
            case 4:
                return item instanceof CartAdapterDelegateContract.MerchantTitle;
            case 5:
                return item instanceof CartAdapterDelegateContract.Product;
            case 6:
                return item instanceof PaymentResultItem.PaymentSbpToken;
            case 7:
                return item instanceof PaymentResultItem.Split;
            case 8:
                return item instanceof PaymentResultItem.Summary;
            default:
                return item instanceof PaymentResultItem.Total;
        }
    }
}
