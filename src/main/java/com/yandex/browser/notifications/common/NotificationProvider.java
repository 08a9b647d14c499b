/*
 * Holds a fixed notification metadata value and a lazily built provider. It also holds a
 * notification manager proxy that is created on the first request and reused after that.
 */
package com.yandex.browser.notifications.common;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.browser.flexntp.FlexNtpPreloaderSupplier;

import org.chromium.components.browser_ui.notifications.NotificationManagerProxyImpl;
import org.chromium.components.browser_ui.notifications.NotificationMetadata;

public final class NotificationProvider {
    public final NotificationMetadata mNotificationMetadata = new NotificationMetadata(-1, null,
            35227494);

    public final LazyProvider mNotification = LazyProvider.lazy(new FlexNtpPreloaderSupplier(this, 10));
    public NotificationManagerProxyImpl mNotificationManager;

    /**
     * Synchronized, so concurrent first calls build only one proxy. Later calls return that same
     * instance unless the public field has been reassigned.
     */
    public final synchronized NotificationManagerProxyImpl getNotificationManager() {
        if (this.mNotificationManager == null) {
            this.mNotificationManager = new NotificationManagerProxyImpl();
        }
        return this.mNotificationManager;
    }
}
