/*
 * Builds a static table that maps positions 0 to 3 of the values(4) array to the numbers 1 to 4,
 * for use by switch statements.
 */
package com.yandex.passport.internal.flags.experiments;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public abstract class ExperimentsExcluder$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized by that array's length, and any slot never set keeps the default 0.
        int[] mapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(4).length];
        // Each store has its own try, so a NoSuchFieldError skips only that slot.
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
