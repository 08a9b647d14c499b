/*
 * Fills a switch table at class load, sized by values(2).length, that maps ordinal 0 to 1 and
 * ordinal 1 to 2, and publishes it as $EnumSwitchMapping$0.
 */
package com.yandex.smartcamera.multimodal.arch;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public abstract class MultimodalFeatureKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] switchMapping0 = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(2).length];
        try {
            switchMapping0[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMapping0[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = switchMapping0;
    }
}
