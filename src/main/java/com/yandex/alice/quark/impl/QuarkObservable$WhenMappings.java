/*
 * Holds an int table, indexed by enum ordinal, for a switch statement.
 */
package com.yandex.alice.quark.impl;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public abstract class QuarkObservable$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the value count so every ordinal has a slot. Ordinal 0 maps to 1, and all
        // others stay 0, the default case.
        int[] mapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(3).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
