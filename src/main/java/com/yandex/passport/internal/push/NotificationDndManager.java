/*
 * Keeps a NotificationManagerCompat supplied by the caller in a public final field and defines no
 * behavior of its own.
 */
package com.yandex.passport.internal.push;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationDndManager {
    public final NotificationManagerCompat notificationManager;

    public NotificationDndManager(NotificationManagerCompat notificationManagerCompat) {
        this.notificationManager = notificationManagerCompat;
    }
}
