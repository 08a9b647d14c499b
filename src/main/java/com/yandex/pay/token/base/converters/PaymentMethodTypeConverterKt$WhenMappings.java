/*
 * Lookup tables that turn an enum ordinal into a branch number for switches. Index 0 maps to
 * branch 1, and entries left unset stay 0.
 */
package com.yandex.pay.token.base.converters;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.pay.token.PaymentMethodType;

public abstract class PaymentMethodTypeConverterKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] mapping = new int[PaymentMethodType.values().length];
        // If NoSuchFieldError is thrown, the entry stays 0 and the table is still published.
        try {
            // Ordinal 0 is Card, the only PaymentMethodType constant, so the array has length 1.
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
        int[] outlineMapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(1).length];
        try {
            outlineMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = outlineMapping;
    }
}
