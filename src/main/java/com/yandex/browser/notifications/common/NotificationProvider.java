/*
 * Holds notification objects: a fixed metadata config, a lazily built notification supplier, and a
 * NotificationManagerProxyImpl that is created on the first request.
 */
package com.yandex.browser.notifications.common;

import androidx.media3.extractor.AacUtil;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.browser.flexntp.FlexNtpPreloaderSupplier;

import org.chromium.components.browser_ui.notifications.NotificationManagerProxyImpl;

public final class NotificationProvider {
    public final AacUtil.Config mNotificationMetadata = new AacUtil.Config(-1, null,
            35227494);

    public final LazyProvider mNotification = LazyProvider.lazy(new FlexNtpPreloaderSupplier(this, 10));
    public NotificationManagerProxyImpl mNotificationManager;

    /**
     * Synchronized so that concurrent first calls create just one proxy; later calls return the
     * cached instance.
     */
    public final synchronized NotificationManagerProxyImpl getNotificationManager() {
        if (this.mNotificationManager == null) {
            this.mNotificationManager = new NotificationManagerProxyImpl();
        }
        return this.mNotificationManager;
    }
}
