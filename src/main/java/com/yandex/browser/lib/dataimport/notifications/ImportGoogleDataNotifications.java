/*
 * Posts the notifications for an import of data: an ongoing one with an indeterminate progress bar
 * while the import runs, and a plain success or failure one afterwards. Every show method first
 * registers the "import_google_data" channel. It then returns without posting if notifications are
 * off for the app, the channel's group is blocked, or the channel's importance is none. All
 * notifications start from getBaseNotificationBuilder. The in-progress notification uses id 4924;
 * success and failure share id 4925, so whichever is posted later replaces the other.
 */
package com.yandex.browser.lib.dataimport.notifications;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationChannelGroupCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.yandex.browser.AppActivityIntentsProvider;
import com.yandex.browser.dataimport.ImportGoogleDataNotificationResourcesProvider;
import com.yandex.browser.lib.LibBroStatics;
import com.yandex.yazeka.R;

public final class ImportGoogleDataNotifications {

    public final Application application;
    public final ImportGoogleDataNotificationResourcesProvider notificationsResources;
    public final AppActivityIntentsProvider activityIntentsProvider;

    public ImportGoogleDataNotifications(Application application,
            ImportGoogleDataNotificationResourcesProvider notificationsResources,
            AppActivityIntentsProvider activityIntentsProvider) {
        super();

        this.application = application;
        this.notificationsResources = notificationsResources;
        this.activityIntentsProvider = activityIntentsProvider;
    }

    /**
     * Builds and registers the channel on every call, with no check for an existing one.
     * Re-registering an existing id leaves settings the user has changed, such as importance, in
     * place, which lets each show method call this before posting.
     */
    public final void createChannelIfNeeded() {
        String name = application.getString(R.string.bro_import_google_notification_channel_name);
        Uri sound = Settings.System.DEFAULT_NOTIFICATION_URI;
        AudioAttributes audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;

        NotificationManagerCompat manager = NotificationManagerCompat.from(application);
        // Low importance, so posts on this channel appear without sound or heads-up despite the
        // sound set below; lights and vibration are switched off too.
        NotificationChannel channel = new NotificationChannel("import_google_data", name, NotificationManager.IMPORTANCE_LOW);
        channel.setDescription(null);
        channel.setGroup(null);
        channel.setShowBadge(true);
        channel.setSound(sound, audioAttributes);
        channel.enableLights(false);
        channel.setLightColor(0);
        channel.setVibrationPattern(null);
        channel.enableVibration(false);
        manager.createNotificationChannel(channel);
    }

    /**
     * Returns a fresh builder with the settings shared by all three notifications; callers add the
     * title and may override auto-cancel. The low priority stands in for channel importance on
     * Android versions before 8, which have no channels.
     */
    public final NotificationCompat.Builder getBaseNotificationBuilder() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(application, "import_google_data");
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        builder.setSmallIcon(LibBroStatics.getDefaultNotificationIcon(notificationsResources.application));
        // Tapping opens the main activity; FLAG_IMMUTABLE means whoever fires the PendingIntent
        // cannot fill in or change the wrapped intent.
        builder.setContentIntent(PendingIntent.getActivity(
                application, 0, activityIntentsProvider.getMainActivityIntent(), PendingIntent.FLAG_IMMUTABLE));
        builder.setAutoCancel(true);
        return builder;
    }

    /**
     * Posting again while the notification is shown updates it in place, because the id and the
     * null tag stay the same.
     */
    public void showImportNotification() {
        createChannelIfNeeded();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(application);
        if (!notificationManager.areNotificationsEnabled()) {
            return;
        }

        // If the lookup gives null, the group and importance checks are skipped and posting goes
        // ahead. A channel the user blocked directly shows up below as importance none.
        NotificationChannelCompat channel = notificationManager.getNotificationChannelCompat("import_google_data");
        if (channel != null) {
            String groupId = channel.getGroup();
            if (groupId != null) {
                NotificationChannelGroupCompat group = notificationManager.getNotificationChannelGroupCompat(groupId);
                if (group != null && group.isBlocked()) {
                    return;
                }
            }
            if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return;
            }
        }

        String title = application.getString(R.string.bro_import_google_notification_import_in_progress_title);
        NotificationCompat.Builder builder = getBaseNotificationBuilder();
        builder.setContentTitle(title);
        // Max and progress of 0 with indeterminate true give an animated bar with no percentage.
        builder.setProgress(0, 0, true);
        // Ongoing, plus auto-cancel turned back off after the base builder set it, keeps the user
        // from swiping the notification away or clearing it by tapping while the import runs.
        builder.setOngoing(true);
        builder.setAutoCancel(false);
        Notification notification = builder.build();

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(application);
        // Id 4924 is distinct from the 4925 used for the result notifications, so a result is
        // posted as its own entry.
        notificationManagerCompat.notify(null, 4924, notification);
    }

    public void showImportSuccessNotification() {
        createChannelIfNeeded();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(application);
        if (!notificationManager.areNotificationsEnabled()) {
            return;
        }

        NotificationChannelCompat channel = notificationManager.getNotificationChannelCompat("import_google_data");
        if (channel != null) {
            String groupId = channel.getGroup();
            if (groupId != null) {
                NotificationChannelGroupCompat group = notificationManager.getNotificationChannelGroupCompat(groupId);
                if (group != null && group.isBlocked()) {
                    return;
                }
            }
            if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return;
            }
        }

        // Passes the same gate as the in-progress case. The base builder's auto-cancel is kept, so
        // tapping this notification opens the main activity and removes it.
        String title = application.getString(R.string.bro_import_google_notification_import_success_title);
        NotificationCompat.Builder builder = getBaseNotificationBuilder();
        builder.setContentTitle(title);
        Notification notification = builder.build();

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(application);
        notificationManagerCompat.notify(null, 4925, notification);
    }

    public void showImportFailureNotification() {
        createChannelIfNeeded();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(application);
        if (!notificationManager.areNotificationsEnabled()) {
            return;
        }

        NotificationChannelCompat channel = notificationManager.getNotificationChannelCompat("import_google_data");
        if (channel != null) {
            String groupId = channel.getGroup();
            if (groupId != null) {
                NotificationChannelGroupCompat group = notificationManager.getNotificationChannelGroupCompat(groupId);
                if (group != null && group.isBlocked()) {
                    return;
                }
            }
            if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return;
            }
        }

        // Differs from the success method only in its title string; the shared id 4925 means
        // success and failure never appear side by side.
        String title = application.getString(R.string.bro_import_google_notification_import_failed_title);
        NotificationCompat.Builder builder = getBaseNotificationBuilder();
        builder.setContentTitle(title);
        Notification notification = builder.build();

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(application);
        notificationManagerCompat.notify(null, 4925, notification);
    }
}
