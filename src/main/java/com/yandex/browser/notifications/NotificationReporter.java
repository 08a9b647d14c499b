/*
 * Logs notification lifecycle events (shown, action, dismissed, tapped) to the "main" reporter,
 * each as a map of string parameters with the tag added only when it is non-null. Both shown
 * overloads that take a notification object funnel into the three-argument method. That method
 * logs a given id once, then stays silent until a dismiss or tap event for the id clears it from
 * mIdsShown. Action events never clear it.
 */
package com.yandex.browser.notifications;

import android.app.Notification;

import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.report.ReportManager;

import java.util.HashMap;
import java.util.HashSet;

import org.chromium.components.browser_ui.notifications.NotificationMetadata;
import org.chromium.components.browser_ui.notifications.NotificationWrapper;

import ru.rustore.sdk.appupdate.ServiceAdapterHub;

public final class NotificationReporter extends ServiceAdapterHub {

    /**
     * Ids whose shown event was logged and not yet cleared by a dismiss or tap. Only the
     * three-argument shown method adds to it.
     */
    public final HashSet mIdsShown = new HashSet<>();

    public NotificationReporter() {
        super(1);
    }

    @Override
    public final void reportNotificationActionEvent(int uid, int type, int id, String tag) {
        // Ints are logged as decimal strings, e.g. uid 7 becomes "7". Unlike dismiss and tap, this
        // does not touch mIdsShown, so an action leaves the id marked as shown.
        HashMap eventParameters = new HashMap<>();
        eventParameters.put("notificaton_id", Integer.toString(uid));
        eventParameters.put("notification_type", Integer.toString(type));
        eventParameters.put("notification_action", Integer.toString(id));
        if (tag != null) {
            eventParameters.put("notificaton_tag", tag);
        }
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        ReportManager.getReporter("main").logEvent("notification action", eventParameters);
    }

    @Override
    public final void reportNotificationDismissEvent(int uid, int type, String tag) {
        // Removing the id re-arms shown logging for it. Removing an id that was never shown does
        // nothing.
        mIdsShown.remove(uid);
        HashMap eventParameters = new HashMap<>();
        eventParameters.put("notificaton_id", Integer.toString(uid));
        eventParameters.put("notification_type", Integer.toString(type));

        if (tag != null) {
            eventParameters.put("notificaton_tag", tag);
        }
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        ReportManager.getReporter("main").logEvent("notification dismissed", eventParameters);
    }

    @Override
    public final void reportNotificationShownEvent(Notification notification) {
        // Every notification reported through this overload shares this fixed id and has no tag.
        // After the first one, later ones log nothing until that id is dismissed or tapped.
        reportNotificationShownEvent(null, 3584742, notification);
    }

    @Override
    public final void reportNotificationShownEvent(NotificationWrapper wrapper) {
        // The metadata's id and tag are reported.
        NotificationMetadata data = (NotificationMetadata) wrapper.mNotificationMetadata;
        reportNotificationShownEvent(data.tag, data.id, wrapper.mNotification);
    }

    public final void reportNotificationShownEvent(String tag, int uid, Notification notification) {
        // Example: shown(5) logs, a second shown(5) is skipped, dismiss(5) clears the id, and the
        // next shown(5) logs again.
        if (!mIdsShown.contains(uid)) {
            mIdsShown.add(uid);
            HashMap eventParameters = new HashMap<>();
            eventParameters.put("notificaton_id", Integer.toString(uid));
            // The channel id is taken as is from the notification object.
            eventParameters.put("notification_channel_id", notification.getChannelId());
            if (tag != null) {
                eventParameters.put("notificaton_tag", tag);
            }
            ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
            ReportManager.getReporter("main").logEvent("notification shown", eventParameters);
        }
    }

    @Override
    public final void reportNotificationTapEvent(int id, int channel, String tag) {
        // Like dismiss, a tap clears the id so the next shown event for it is logged. The channel
        // argument is logged under the type key.
        mIdsShown.remove(id);
        HashMap eventParameters = new HashMap<>();
        eventParameters.put("notificaton_id", Integer.toString(id));
        eventParameters.put("notification_type", Integer.toString(channel));

        if (tag != null) {
            eventParameters.put("notificaton_tag", tag);
        }
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        ReportManager.getReporter("main").logEvent("notification tapped", eventParameters);
    }
}
