package com.yandex.pay.base.network.converters.paytoken;

/**
 * The order item type switch of PaymentSheetOrderConverter.convert: of the four types (PICKUP,
 * SHIPPING, DISCOUNT, PROMOCODE by ordinal), the reductions DISCOUNT and PROMOCODE take the '-'
 * prefix (branch values 1 and 2); the others stay 0.
 */
public abstract class PaymentSheetOrderConverter$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[4];
        mapping[2] = 1;
        mapping[3] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
