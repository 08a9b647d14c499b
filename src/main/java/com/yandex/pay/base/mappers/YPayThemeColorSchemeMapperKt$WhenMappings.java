/*
 * At class load, builds a table that turns each color scheme's position into a 1-based switch case
 * number.
 */
package com.yandex.pay.base.mappers;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public abstract class YPayThemeColorSchemeMapperKt$WhenMappings {
    // Maps each color scheme ordinal to its switch branch.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(3).length];
        try {
            // Each write has its own try block, so a missing constant skips only that entry and
            // leaves it at 0, which matches no case.
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
