/*
 * Stores three lazily resolved dependencies passed in by the caller and creates its own
 * notification manager proxy. The shown code only keeps these references and never reads them.
 */
package com.yandex.browser.notifications;


import com.yandex.yatagan.Lazy;
import org.chromium.components.browser_ui.notifications.NotificationManagerProxyImpl;

public final class NotificationWidgetHelper {

    public final NotificationManagerProxyImpl mNotificationManager;
    public final Lazy mLicenseUtils;
    public final Lazy mNotificationFeatureStatus;
    public final Lazy mPreferencesManager;

    /**
     * The Lazy values are stored without calling get, so nothing they wrap is resolved during
     * construction.
     */
    public NotificationWidgetHelper(Lazy licenseUtils, Lazy preferenceManager, Lazy notificationFeatureStatus) {
        mLicenseUtils = licenseUtils;
        mPreferencesManager = preferenceManager;
        mNotificationFeatureStatus = notificationFeatureStatus;
        mNotificationManager = new NotificationManagerProxyImpl();
    }
}
