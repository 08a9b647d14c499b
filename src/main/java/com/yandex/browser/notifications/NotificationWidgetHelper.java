/*
 * Holds three providers given by the caller and a NotificationManagerProxyImpl that it creates
 * itself; it only stores them and has no behaviour of its own.
 */
package com.yandex.browser.notifications;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;

import org.chromium.components.browser_ui.notifications.NotificationManagerProxyImpl;

public final class NotificationWidgetHelper {

    public final NotificationManagerProxyImpl mNotificationManager;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mLicenseUtils;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mNotificationFeatureStatus;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mPreferencesManager;

    /**
     * The second argument goes to mPreferencesManager and the third to mNotificationFeatureStatus,
     * which is not the field declaration order, so callers must follow the parameter order.
     */
    public NotificationWidgetHelper(Yatagan$YazekaAppMainApplicationComponent$ProviderImpl licenseUtils, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl preferenceManager, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl notificationFeatureStatus) {
        mLicenseUtils = licenseUtils;
        mPreferencesManager = preferenceManager;
        mNotificationFeatureStatus = notificationFeatureStatus;
        // The proxy is built here rather than passed in, so each helper gets its own instance.
        mNotificationManager = new NotificationManagerProxyImpl();
    }
}
