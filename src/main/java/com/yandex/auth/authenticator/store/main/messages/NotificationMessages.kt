/*
 * Groups MainMessage types that carry notifications: one adds a single Notification, and two
 * remove either one Notification or a list of them.
 */
package com.yandex.auth.authenticator.store.main.messages

import com.yandex.auth.authenticator.notifications.Notification

internal object NotificationMessages {
    class AddNotification(val notification: Notification) : MainMessage

    class RemoveNotification(val notification: Notification) : MainMessage

    class RemoveNotifications(val notifications: List<Notification>) : MainMessage
}
