/*
 * Maps ordinals from ZoomStateImpl$$ExternalSyntheticOutline0.values(2) to switch cases. Index 1
 * becomes case 1, and every other index keeps 0 and falls to the default branch.
 */
package ru.yandex.searchplugin.smartcamera;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public abstract class QrResultAdapterWrapper$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(2).length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
