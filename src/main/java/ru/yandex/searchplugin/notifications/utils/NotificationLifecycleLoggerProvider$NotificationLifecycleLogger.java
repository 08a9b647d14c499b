/*
 * Logger contract whose settings-change callback does nothing by default, so implementers may
 * leave it out.
 */
package ru.yandex.searchplugin.notifications.utils;

public interface NotificationLifecycleLoggerProvider$NotificationLifecycleLogger {
    
    default void logNotificationSettingsChangedEvent(String channelId, String groupId, boolean enabled) {
    }
}
