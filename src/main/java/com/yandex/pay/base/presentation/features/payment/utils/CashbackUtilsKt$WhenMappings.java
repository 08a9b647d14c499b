/*
 * Holds an int lookup table that is built once when the class is initialised.
 */
package com.yandex.pay.base.presentation.features.payment.utils;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public abstract class CashbackUtilsKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized from the count that values(2) returns. Slot 0 holds 1, slot 1 holds
        // 2, and any further slots stay 0.
        int[] iArr = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(2).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
