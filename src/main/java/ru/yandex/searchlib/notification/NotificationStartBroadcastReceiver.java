/*
 * Receives the notification-start broadcast and passes its two flags, defaulting to false when
 * absent, together with this app's package name, to DeviceBan.maybeStartNotification.
 * NotificationStarterApi21 sends this broadcast under the same action-free keys when the
 * notification belongs to another package.
 */
package ru.yandex.searchlib.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yandex.browser.ComponentsUsage;

import ru.yandex.searchlib.SearchLibInternalCommon;

public class NotificationStartBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
        SearchLibInternalCommon.logStart(intent, "NotificationStartBroadcastReceiver", "onReceive");

        // A null intent or any other action is ignored, but component usage and the start have
        // already been logged.
        if (intent != null) {
            String action = intent.getAction();
            if ("ru.yandex.searchlib.notification.action.NOTIFICATION_START".equals(action)) {
                // The application context is passed on rather than the receiver's context.
                DeviceBan.maybeStartNotification(
                        context.getApplicationContext(),
                        new NotificationStarter.Params(
                                context.getPackageName(),
                                intent.getBooleanExtra("update_preferences", false),
                                intent.getBooleanExtra("force_update_notification", false),
                                false
                        ),
                        false
                );
            }
        }
    }
}
