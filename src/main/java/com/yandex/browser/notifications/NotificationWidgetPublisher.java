/*
 * Keeps references to the storage object and the NotificationWidgetHelper given to its
 * constructor, and adds no logic of its own.
 */
package com.yandex.browser.notifications;

import android.app.Application;

import ru.rustore.sdk.pushclient.app.a;

public final class NotificationWidgetPublisher {

    public final a mNotificationStorage;
    public final NotificationWidgetHelper mNotificationWidgetHelper;

    public NotificationWidgetPublisher(Application application, a pushNotificationStorage, NotificationWidgetHelper notificationWidgetHelper) {
        mNotificationStorage = pushNotificationStorage;
        mNotificationWidgetHelper = notificationWidgetHelper;
    }
}
