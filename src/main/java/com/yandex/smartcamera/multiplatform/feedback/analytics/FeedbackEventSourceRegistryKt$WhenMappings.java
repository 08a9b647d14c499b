/*
 * Fills $EnumSwitchMapping$1 with a lookup table whose position 0 holds case number 1. The table's
 * size comes from the length of the array returned by the values(1) call.
 */
package com.yandex.smartcamera.multiplatform.feedback.analytics;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public abstract class FeedbackEventSourceRegistryKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] firstMapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(3).length];
        try {
            // Each assignment sits in its own try block, so a NoSuchFieldError caught there skips
            // only that slot and leaves the others filled.
            firstMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            firstMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            firstMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] secondMapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(1).length];
        try {
            secondMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = secondMapping;
    }
}
