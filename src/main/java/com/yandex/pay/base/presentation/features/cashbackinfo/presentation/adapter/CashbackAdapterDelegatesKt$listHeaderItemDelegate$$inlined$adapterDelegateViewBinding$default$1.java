/*
 * Seven shared instances, one for each classId from 0 to 6, each decide whether a list item is of
 * one particular row type. The first argument is the item, the second the list and the third the
 * position. Only the item's type decides the answer. Classes 0 to 6 match header, bottom header,
 * cashback, Plus cashback, more-points header, loyalty-conditions and sub-header items in that
 * order.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$1 implements Function3 {
    public static final CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$1 = new CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$1(1);
    public static final CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$2 = new CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$1(2);
    public static final CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$3 = new CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$1(3);
    /**
     * This is the classId 0 instance, the header test. The order of these declarations does not
     * change which test each instance runs.
     */
    public static final CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE = new CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$1(0);
    public static final CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$4 = new CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$1(4);
    public static final CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$5 = new CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$1(5);
    public static final CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE$6 = new CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$1(6);
    /**
     * Selects the branch in invoke. It is set once and never changes.
     */
    public final int classId;

    public CashbackAdapterDelegatesKt$listHeaderItemDelegate$$inlined$adapterDelegateViewBinding$default$1(int classId) {
        this.classId = classId;
    }

    // Checks whether the item belongs to the delegate selected by classId.
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        switch (this.classId) {
            case 0:
                // The list and position are cast but never used in the answer. A caller passing
                // anything other than a List and a Number still gets a ClassCastException.
                List items = (List) obj1;
                ((Number) obj2).intValue();
                // The boolean result is boxed to a Boolean, as the Object return type requires.
                return obj instanceof CashbackItemAdapterContract.HeaderItem;
            case 1:
                List items2 = (List) obj1;
                ((Number) obj2).intValue();
                return obj instanceof CashbackItemAdapterContract.BottomHeaderItem;
            case 2:
                List items3 = (List) obj1;
                ((Number) obj2).intValue();
                return obj instanceof CashbackItemAdapterContract.CashbackItem;
            case 3:
                List items4 = (List) obj1;
                ((Number) obj2).intValue();
                return obj instanceof CashbackItemAdapterContract.CashbackPlusItem;
            case 4:
                List items5 = (List) obj1;
                ((Number) obj2).intValue();
                return obj instanceof CashbackItemAdapterContract.MorePointHeaderItem;
            case 5:
                List items6 = (List) obj1;
                ((Number) obj2).intValue();
                return obj instanceof CashbackItemAdapterContract.LoyaltyConditionsItemState;
            // Covers classId 6 and any other value outside 0 to 5, so an unexpected id falls back
            // to the sub-header test.
            default:
                List items7 = (List) obj1;
                ((Number) obj2).intValue();
                return obj instanceof CashbackItemAdapterContract.SubHeaderItem;
        }
    }
}
