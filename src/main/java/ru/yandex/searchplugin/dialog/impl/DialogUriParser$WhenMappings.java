/*
 * Builds a table sized to the number of DialogType constants that maps each enum position to a
 * switch case number.
 */
package ru.yandex.searchplugin.dialog.impl;

import com.yandex.alice.DialogType;

public abstract class DialogUriParser$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DialogType.values().length];
        try {
            // Only index 1 is set, to case 1; every other entry stays 0.
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
