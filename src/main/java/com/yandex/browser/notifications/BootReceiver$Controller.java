/*
 * Bundles the four dependencies BootReceiver uses on each broadcast: the widget helper, a provider
 * for the widget publisher, and providers for the preference setter and the search notification
 * launcher. BootReceiver builds one instance and stores it in the application component, so later
 * broadcasts reuse the same providers.
 */
package com.yandex.browser.notifications;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

public final class BootReceiver$Controller {
    public final NotificationWidgetHelper mNotificationWidgetHelper;
    /**
     * BootReceiver casts the result of get() on this field to NotificationWidgetPublisher.
     */
    public final Yatagan$FeedSdkComponent$DoubleCheck mNotificationWidgetPublisher;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mNotificationPreferenceSetter;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mSearchNotificationLauncher;

    public BootReceiver$Controller(NotificationWidgetHelper notificationWidgetHelper, Yatagan$FeedSdkComponent$DoubleCheck notificationWidgetPublisher, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl notificationPreferenceSetter, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl searchNotificationLauncher) {
        this.mNotificationWidgetHelper = notificationWidgetHelper;
        this.mNotificationWidgetPublisher = notificationWidgetPublisher;
        this.mNotificationPreferenceSetter = notificationPreferenceSetter;
        this.mSearchNotificationLauncher = searchNotificationLauncher;
    }
}
