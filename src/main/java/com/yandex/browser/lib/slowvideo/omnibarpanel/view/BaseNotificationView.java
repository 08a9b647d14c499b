/*
 * Contract for a panel shown with notification data, then hidden again.
 */
package com.yandex.browser.lib.slowvideo.omnibarpanel.view;

import com.yandex.browser.lib.slowvideo.NotificationDataImpl;

public interface BaseNotificationView {
    void show(NotificationDataImpl notificationData);

    void hide();
}
