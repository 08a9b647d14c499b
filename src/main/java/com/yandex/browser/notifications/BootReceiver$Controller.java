/*
 * Holds what BootReceiver needs, built once and cached on the application component; the publisher
 * and the two Lazy handles are only resolved when onReceive calls get() on them.
 */
package com.yandex.browser.notifications;

import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yatagan.Lazy;

public final class BootReceiver$Controller {
    public final NotificationWidgetHelper mNotificationWidgetHelper;
    /**
     * Resolved only inside the dashboard branch of BootReceiver.onReceive, so the publisher is not
     * built when that feature is off.
     */
    public final DoubleCheckProvider mNotificationWidgetPublisher;
    public final Lazy mNotificationPreferenceSetter;
    public final Lazy mSearchNotificationLauncher;

    public BootReceiver$Controller(NotificationWidgetHelper notificationWidgetHelper, DoubleCheckProvider notificationWidgetPublisher, Lazy notificationPreferenceSetter, Lazy searchNotificationLauncher) {
        this.mNotificationWidgetHelper = notificationWidgetHelper;
        this.mNotificationWidgetPublisher = notificationWidgetPublisher;
        this.mNotificationPreferenceSetter = notificationPreferenceSetter;
        this.mSearchNotificationLauncher = searchNotificationLauncher;
    }
}
