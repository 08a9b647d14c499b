/*
 * Holds a reference to one PhoneNotificationsController, which adds this object to its layout view
 * holder's observer list.
 */
package com.yandex.browser.notifications.phone;

public final class PhoneNotificationsController$InflateObserver {
    public final PhoneNotificationsController controller;

    public PhoneNotificationsController$InflateObserver(PhoneNotificationsController controller) {
        this.controller = controller;
    }

}
