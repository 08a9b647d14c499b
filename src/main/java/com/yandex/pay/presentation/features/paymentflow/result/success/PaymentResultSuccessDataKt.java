/*
 * Static helpers that turn render-detail discounts and cart items into the lists used by the
 * success result data. Both helpers size the new list up front and keep the input order.
 */
package com.yandex.pay.presentation.features.paymentflow.result.success;

import com.yandex.pay.base.core.models.renderdetails.CartItem;
import com.yandex.pay.base.core.models.renderdetails.Discount;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PaymentResultSuccessDataKt {
    public static final ArrayList toCartDiscounts(List discounts) {
        List<Discount> list = discounts;
        // For a List, collectionSizeOrDefault gives its size, so the 10 would apply only to an
        // iterable that is not a collection.
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        // The raw list is iterated as Discount, so a foreign element throws ClassCastException;
        // only each amount is kept.
        for (Discount discount : list) {
            destination.add(discount.getAmount());
        }
        return destination;
    }

    public static final ArrayList toCartItems(ArrayList items) {
        ArrayList<CartItem> arrayList = items;
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (CartItem item : arrayList) {
            // Title, product id and total are copied as returned, while the quantity object is
            // reduced to its count.
            PaymentResultSuccessData.CartItem cartItem = new PaymentResultSuccessData.CartItem(
                    item.getTitle(),
                    item.getProductId(),
                    item.getTotal(),
                    item.getQuantity().getCount()
            );
            destination.add(cartItem);
        }
        return destination;
    }
}
