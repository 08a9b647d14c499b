package com.yandex.pay.core.widgets.banks;

import java.util.List;

import kotlin.jvm.functions.Function3;

/**
 * Decides which adapter delegate handles an item. INSTANCE matches BanksByLetterContract.Item and
 * SHIMMER_INSTANCE matches BanksByLetterContract.Shimmer. The list and position are unboxed but
 * never affect the result, and a null item matches neither.
 */
public final class BanksByLetterItemPredicate implements Function3 {
    public static final BanksByLetterItemPredicate INSTANCE = new BanksByLetterItemPredicate(0);
    public static final BanksByLetterItemPredicate SHIMMER_INSTANCE = new BanksByLetterItemPredicate(1);
    public final int variant;

    public BanksByLetterItemPredicate(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                List list = (List) obj2;
                ((Number) obj3).intValue();
                return Boolean.valueOf(obj instanceof BanksByLetterContract.Item);
            default:
                List list2 = (List) obj2;
                ((Number) obj3).intValue();
                return Boolean.valueOf(obj instanceof BanksByLetterContract.Shimmer);
        }
    }
}
