package ru.yandex.searchplugin.notifications.utils;

/**
 * Whether notifications reach the user, and what turned them off.
 */
public enum NotificationEnabledStatus {
    UNKNOWN,
    ENABLED,
    DISABLED,
    DISABLED_BY_GROUP,
    DISABLED_BY_CHANNEL;

    /** True for any of the disabled states; UNKNOWN counts as not disabled. */
    public boolean isDisabled() {
        return this == DISABLED || this == DISABLED_BY_GROUP || this == DISABLED_BY_CHANNEL;
    }
}
