/*
 * Item-type predicate for the carousel's adapter delegates, called with an item, the list and a
 * position and returning a Boolean. Each of the five shared instances fixes a classId, and the
 * switch maps that id to one contract type, so one class serves the user-card, add-card,
 * new-SBP-token, plus-card and SBP-token checks. Only the item's runtime type affects the answer.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel;

import com.yandex.pay.core.widgets.payments.contracts.AddNewCardContract;
import com.yandex.pay.core.widgets.payments.contracts.NewSbpTokenContract;
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract;
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract;
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenContract;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class CarouselCardDelegateKt$carouselCardDelegate$$inlined$adapterDelegateViewBinding$default$1 implements Function3 {
    public static final CarouselCardDelegateKt$carouselCardDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE = new CarouselCardDelegateKt$carouselCardDelegate$$inlined$adapterDelegateViewBinding$default$1(0);
    public static final CarouselCardDelegateKt$carouselCardDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$1 = new CarouselCardDelegateKt$carouselCardDelegate$$inlined$adapterDelegateViewBinding$default$1(1);
    public static final CarouselCardDelegateKt$carouselCardDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$2 = new CarouselCardDelegateKt$carouselCardDelegate$$inlined$adapterDelegateViewBinding$default$1(2);
    public static final CarouselCardDelegateKt$carouselCardDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$3 = new CarouselCardDelegateKt$carouselCardDelegate$$inlined$adapterDelegateViewBinding$default$1(3);
    public static final CarouselCardDelegateKt$carouselCardDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$4 = new CarouselCardDelegateKt$carouselCardDelegate$$inlined$adapterDelegateViewBinding$default$1(4);
    /**
     * Chosen once in the constructor; ids 0 to 3 select a specific branch and every other value,
     * including 4, falls to the default.
     */
    public final int classId;

    public CarouselCardDelegateKt$carouselCardDelegate$$inlined$adapterDelegateViewBinding$default$1(int classId) {
        this.classId = classId;
    }

    public final Object invoke(Object item, Object items, Object position) {
        switch (classId) {
            case 0: {
                // The list cast and position unboxing run before the test but do not feed into the
                // result; a null position throws when unboxed.
                List list = (List) items;
                ((Number) position).intValue();
                return item instanceof UserCardContract;
            }
            case 1: {
                List list = (List) items;
                ((Number) position).intValue();
                // Example: INSTANCE$1 returns true for an AddNewCardContract and false for a
                // PlusCardContract.
                return item instanceof AddNewCardContract;
            }
            case 2: {
                List list = (List) items;
                ((Number) position).intValue();
                return item instanceof NewSbpTokenContract;
            }
            case 3: {
                List list = (List) items;
                ((Number) position).intValue();
                return item instanceof PlusCardContract;
            }
            default: {
                List list = (List) items;
                ((Number) position).intValue();
                // The default covers id 4; as in every branch, a null item returns false here
                // because instanceof is false for null.
                return item instanceof UserSbpTokenContract;
            }
        }
    }
}
