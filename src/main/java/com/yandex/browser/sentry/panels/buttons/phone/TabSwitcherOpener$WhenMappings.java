/*
 * Builds a table from each ordinal of the five values given by
 * ZoomStateImpl$$ExternalSyntheticOutline0.values(5) to a case number. Ordinal 1 maps to 1,
 * ordinal 0 to 2, and ordinals 2 to 4 map to themselves plus one.
 */
package com.yandex.browser.sentry.panels.buttons.phone;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public abstract class TabSwitcherOpener$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(5).length];
        // Each entry is guarded on its own, so a failing entry leaves only its slot at 0.
        try {
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
