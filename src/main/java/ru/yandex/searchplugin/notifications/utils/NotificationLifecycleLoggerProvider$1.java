/*
 * Empty implementation of the lifecycle logger that keeps every no-op default method.
 */
package ru.yandex.searchplugin.notifications.utils;

public final class NotificationLifecycleLoggerProvider$1 implements NotificationLifecycleLoggerProvider$NotificationLifecycleLogger {
}
