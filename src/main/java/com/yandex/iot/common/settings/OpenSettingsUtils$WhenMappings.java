/*
 * Maps SettingsPage ordinals to branch numbers 1 to 4 for a switch over SettingsPage; pages that
 * aren't listed keep 0.
 */
package com.yandex.iot.common.settings;

public abstract class OpenSettingsUtils$WhenMappings {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SettingsPage.values().length];
        // Each entry catches NoSuchFieldError, so a constant missing from SettingsPage at run time
        // leaves its slot at 0 and class initialisation still succeeds.
        try {
            mapping[SettingsPage.BLUETOOTH_SETTINGS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SettingsPage.APP_NOTIFICATION_SETTINGS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SettingsPage.APPLICATION_DETAILS_SETTINGS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SettingsPage.REQUEST_SCHEDULE_EXACT_ALARM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        $EnumSwitchMapping$0 = mapping;
    }
}
