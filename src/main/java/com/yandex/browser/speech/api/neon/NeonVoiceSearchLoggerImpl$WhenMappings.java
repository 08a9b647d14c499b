/*
 * Static lookup table with one slot per entry of
 * ZoomStateImpl$$ExternalSyntheticOutline0.values(2). It maps ordinal 0 to case 1 and ordinal 1 to
 * case 2, and leaves any other slots zero.
 */
package com.yandex.browser.speech.api.neon;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public abstract class NeonVoiceSearchLoggerImpl$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(2).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
