/*
 * Notification starter provider that keeps its own static starter. It replaces that starter when
 * it is the foreground-service one.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;

import androidx.annotation.NonNull;


public final class ForegroundNotificationStarterProvider extends DeviceBan {

    /**
     * Hides the base class's field of the same name, so this class caches separately from
     * DeviceBan.
     */
    public static volatile NotificationStarter sNotificationStarter;

    public NotificationConfig mNotificationConfig;

    @Override
    @NonNull
    public NotificationStarter createNotificationStarter(@NonNull final Context context) {
        // Locks on every call, not only the first. getClass() on a null config throws
        // NullPointerException, so the config must be set before this call.
        synchronized (ForegroundNotificationStarterProvider.class) {
            if (sNotificationStarter == null) {
                mNotificationConfig.getClass();
                sNotificationStarter = super.createNotificationStarter(context);
            } else if (!"foreground_service".equals(sNotificationStarter.getId())) {
                mNotificationConfig.getClass();
            } else {
                // A cached "foreground_service" starter is stopped and re-obtained from the base
                // method. Once set, that method returns its own shared static instance.
                sNotificationStarter.stopNotification(context);
                mNotificationConfig.getClass();
                sNotificationStarter = super.createNotificationStarter(context);
            }
        }
        return sNotificationStarter;
    }
}
