/*
 * Type check for the cart adapter delegates. invoke receives an item, the item list and a
 * position, and answers whether the item belongs to the delegate's kind. There are two shared
 * instances: INSTANCE with classId 0 and INSTANCE$1 with classId 1.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class CartAdapterDelegatesKt$listItemDelegate$$inlined$adapterDelegateViewBinding$default$1
        implements Function3 {
    public static final CartAdapterDelegatesKt$listItemDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE =
            new CartAdapterDelegatesKt$listItemDelegate$$inlined$adapterDelegateViewBinding$default$1(0);
    public static final CartAdapterDelegatesKt$listItemDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$1 =
            new CartAdapterDelegatesKt$listItemDelegate$$inlined$adapterDelegateViewBinding$default$1(1);
    // 0 checks for a regular cart item, anything else for a shimmer item.
    public final int $r8$classId;

    public CartAdapterDelegatesKt$listItemDelegate$$inlined$adapterDelegateViewBinding$default$1(int classId) {
        $r8$classId = classId;
    }

    @Override
    public final Object invoke(Object item, Object items, Object position) {
        switch ($r8$classId) {
            case 0: {
                // The list and position must have the cast types, or a ClassCastException is
                // thrown. The result depends on the item alone.
                List itemList = (List) items;
                ((Number) position).intValue();
                // Returns a boxed Boolean. For example, a ShimmerItem gives false here and true in
                // the default branch.
                return item instanceof CartItemAdapterContract.Item;
            }
            default: {
                List itemList = (List) items;
                ((Number) position).intValue();
                return item instanceof CartItemAdapterContract.ShimmerItem;
            }
        }
    }
}
