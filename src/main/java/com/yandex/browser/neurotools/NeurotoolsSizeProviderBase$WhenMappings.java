/*
 * Builds a lookup from enum ordinals to switch cases, sized by the length of
 * ZoomStateImpl$$ExternalSyntheticOutline0.values(4).
 */
package com.yandex.browser.neurotools;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public abstract class NeurotoolsSizeProviderBase$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    // Maps enum ordinals to switch case indices.
    static {
        // Ordinal 2 maps to case 1 and ordinal 3 to case 2; every other entry stays 0.
        int[] mapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(4).length];
        try {
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
