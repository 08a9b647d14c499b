/*
 * Holds a lookup table sized by the length of ZoomStateImpl$$ExternalSyntheticOutline0.values(2).
 * Only index 1 is set, to 1, and every other entry stays 0.
 */
package com.yandex.browser.speech.alice.cloud.second;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public abstract class DefaultCloudModeAppearanceFactory$WhenMappings {
    // Maps enum ordinals to the branches of a when expression.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(2).length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
