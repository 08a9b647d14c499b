/*
 * Static table that turns a RemotePreferenceHolder$State ordinal into a branch number. Ordinal 0
 * gives 1, ordinal 1 gives 2, and ordinal 3 gives 3; every other ordinal keeps the array default
 * of 0.
 */
package com.yandex.app.lib.preferences.behavior;

import com.yandex.browser.preferences.RemotePreferenceHolder$State;

/**
 * Maps remote state ordinals to the branches used by {@link RemoteSwitchPreferenceBehaviour}.
 */
public abstract class RemoteSwitchPreferenceBehaviour$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's value count so that any ordinal indexes into it.
        int[] mapping = new int[RemotePreferenceHolder$State.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
