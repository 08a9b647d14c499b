/*
 * Static switch table sized to the values of ZoomStateImpl$$ExternalSyntheticOutline0.values(4).
 * Index 0 maps to 1, and every other entry stays 0.
 */
package com.yandex.browser.turboapps.wow;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public abstract class WowController$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(4).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
