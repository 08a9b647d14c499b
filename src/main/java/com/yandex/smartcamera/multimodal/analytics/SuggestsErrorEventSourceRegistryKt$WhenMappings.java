/*
 * Fills two ordinal-to-case tables when the class loads, but publishes only the second one, sized
 * by values(1), in $EnumSwitchMapping$1.
 */
package com.yandex.smartcamera.multimodal.analytics;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public abstract class SuggestsErrorEventSourceRegistryKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The first mapping is built but not published.
        int[] switchMapping0 = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(4).length];
        // Separate try blocks keep a NoSuchFieldError at one slot from skipping the rest; slots 0
        // to 3 receive 1 to 4.
        try {
            switchMapping0[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMapping0[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMapping0[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMapping0[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Ordinal 0 maps to 1, and all other entries keep the default 0.
        int[] switchMapping1 = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(1).length];
        try {
            switchMapping1[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$1 = switchMapping1;
    }
}
