/*
 * Builds an int table once, at class load, sized by the array that
 * ZoomStateImpl$$ExternalSyntheticOutline0.values(1) returns. Slot 0 is set to 1 and every other
 * slot stays 0.
 */
package com.yandex.alice.contextmenu.snackbar;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public abstract class AliceV2Snackbar$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    // Maps enum ordinals to switch branch indices.
    static {
        int[] mapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(1).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
