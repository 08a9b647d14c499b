package com.yandex.alice.permission;

import com.yandex.alice.vins.VinsPermission;

import java.util.Map;

public abstract class AlicePermissionsProvider$WhenMappings {
    // Maps enum ordinals to the branches of a when-switch
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[VinsPermission.values().length];
        // A NoSuchFieldError is swallowed, leaving the slot at 0. That value selects the default
        // branch.
        try {
            mapping[VinsPermission.SCHEDULE_EXACT_ALARM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
