/*
 * Handles expiry of push notifications: a PendingIntent aimed at this receiver carries the push id
 * in its URI authority and an event id in an extra, and on delivery onReceive cancels the matching
 * notification and logs the expiry. createExpireNotificationIntent is the single builder, used
 * both to create that intent and, with create false, to look it up again so
 * cancelNotificationExpire can remove the alarm.
 */
package ru.yandex.searchplugin.service.push;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.camera.core.LoggerApp;

import com.yandex.browser.ComponentsUsage;

import flex.command.Command;

import kotlin.TuplesAppKt;

public class PushNotificationCancelReceiver extends BroadcastReceiver {
    public static void cancelNotificationExpire(Context context, String pushId) {
        PendingIntent intent = createExpireNotificationIntent(context, pushId, null, false);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null && intent != null) {
            try {
                alarmManager.cancel(intent);
            } catch (Exception ignore) {
            }
        }
    }

    public static PendingIntent createExpireNotificationIntent(Context context, String pushId, String eventId, boolean create) {
        Intent intent = new Intent(context, PushNotificationCancelReceiver.class);
        // The push id goes into the data URI because PendingIntents are matched by intent data,
        // not extras, so each push gets its own intent; the extra named EXTRA_PUSH_ID holds the
        // event id.
        intent.setData(new Uri.Builder().scheme("cancel_notification").authority(pushId).build());
        intent.putExtra("EXTRA_PUSH_ID", eventId);
        // Every push uses request code 0; with create false, FLAG_NO_CREATE is passed so a lookup
        // does not make a new intent.
        return LoggerApp.getBroadcast(context, 0, intent, create ? 0 : PendingIntent.FLAG_NO_CREATE);
    }

    public static void cancelNotification(Context context, PushPreferencesImpl pushPreferences, String pushId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            pushPreferences.getClass();
            // Notifications are matched by tag pushId together with the fixed id 1001, so only the
            // one posted with that same pair is cancelled.
            manager.cancel(pushId, 1001);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
        if (context == null) {
            return;
        }
        TuplesAppKt.getApplicationStartComponent().cacheAppPerformanceStatsManagerImpl().trackBackgroundLaunchStatus("BROADCAST_RECEIVER_PushNotificationCancelReceiver");
        if (intent == null) {
            return;
        }
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        String pushId = data.getAuthority();
        String eventId = intent.getStringExtra("EXTRA_PUSH_ID");
        cancelNotification(context, TuplesAppKt.getApplicationStartComponent().getPushPreferences(), pushId);
        Command.getLogsProvider().logPushExpired(eventId);
    }
}
