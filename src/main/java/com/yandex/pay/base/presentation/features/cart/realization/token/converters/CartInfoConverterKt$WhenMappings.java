/*
 * Builds a static lookup table that maps the ordinal of each of four values to the case number a
 * switch elsewhere uses. Ordinals 0 to 3 map to cases 1 to 4. A slot left at 0 means that value
 * has no case.
 */
package com.yandex.pay.base.presentation.features.cart.realization.token.converters;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public abstract class CartInfoConverterKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized from the length of values(4), so there is one slot per value. The
        // writes below fill only indexes 0 to 3.
        int[] mapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(4).length];
        try {
            // Each write sits in its own try block, so a NoSuchFieldError leaves only that slot at
            // 0 and the remaining slots are still filled. For example, ordinal 2 maps to case 3.
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
