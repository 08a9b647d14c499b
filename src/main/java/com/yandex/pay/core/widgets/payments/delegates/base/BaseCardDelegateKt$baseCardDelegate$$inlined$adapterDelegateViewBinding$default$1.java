/*
 * Item-type predicate for an adapter delegate: invoke takes an item, the item list and a position,
 * and answers whether the item belongs to the delegate. The classId picked at construction chooses
 * the checked type, and the two shared instances cover card and SBP token items.
 */
package com.yandex.pay.core.widgets.payments.delegates.base;

import com.yandex.pay.core.widgets.payments.contracts.UserCardContract;
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenContract;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class BaseCardDelegateKt$baseCardDelegate$$inlined$adapterDelegateViewBinding$default$1 implements Function3 {
    public static final BaseCardDelegateKt$baseCardDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE = new BaseCardDelegateKt$baseCardDelegate$$inlined$adapterDelegateViewBinding$default$1(0);
    public static final BaseCardDelegateKt$baseCardDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$1 = new BaseCardDelegateKt$baseCardDelegate$$inlined$adapterDelegateViewBinding$default$1(1);
    public final int classId;

    public BaseCardDelegateKt$baseCardDelegate$$inlined$adapterDelegateViewBinding$default$1(int classId) {
        this.classId = classId;
    }

    public final Object invoke(Object item, Object items, Object position) {
        // Id 0 checks for UserCardContract; any other id checks for UserSbpTokenContract.
        switch (classId) {
            case 0: {
                // Items and position are cast and unboxed, but only the item's type decides the
                // result; a null position throws on unboxing.
                List list = (List) items;
                ((Number) position).intValue();
                return item instanceof UserCardContract;
            }
            default: {
                List list = (List) items;
                ((Number) position).intValue();
                return item instanceof UserSbpTokenContract;
            }
        }
    }
}
