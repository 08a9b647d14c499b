/*
 * Builds a switch table sized to the number of DialogType constants, with slots 1 and 2 set to
 * cases 1 and 2 and every other slot left at 0.
 */
package com.yandex.browser.utils;

import com.yandex.alice.DialogType;

public abstract class AliceWebOpenSourceUtils$WhenMappings {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DialogType.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }

}
