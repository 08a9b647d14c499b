/*
 * Keeps a reference to the phone notifications controller under the NotificationsController type;
 * this class defines no other state or behaviour.
 */
package com.yandex.browser.notifications;

import com.yandex.browser.notifications.phone.PhoneNotificationsController;

public final class NotificationPopupsCheckerImpl {
    public final NotificationsController notificationsController;

    public NotificationPopupsCheckerImpl(PhoneNotificationsController phoneNotificationsController) {
        this.notificationsController = phoneNotificationsController;
    }
}
