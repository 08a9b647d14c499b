/*
 * Builds a static int table sized by ZoomStateImpl$$ExternalSyntheticOutline0.values(3): slot 0
 * maps to 1, slot 1 maps to 2, and any further slots stay 0.
 */
package com.yandex.iot.general.domain.js.handlers;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public abstract class ShowReviewPromptJsHandler$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(3).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
