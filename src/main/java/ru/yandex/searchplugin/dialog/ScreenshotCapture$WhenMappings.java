/*
 * Builds a lookup table indexed by DialogType ordinal in which ordinal 1 maps to case 1 and every
 * other ordinal stays 0.
 */
package ru.yandex.searchplugin.dialog;

import com.yandex.alice.DialogType;

public abstract class ScreenshotCapture$WhenMappings {

    // Maps DialogType ordinals to switch case indexes.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DialogType.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
