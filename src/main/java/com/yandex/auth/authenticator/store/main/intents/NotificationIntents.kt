/*
 * Intents that add one notification or remove one or a list of them, as plain classes compared by
 * identity.
 */
package com.yandex.auth.authenticator.store.main.intents

import com.yandex.auth.authenticator.notifications.Notification

internal object NotificationIntents {
    class AddNotification(val notification: Notification) : MainIntent
    class RemoveNotification(val notification: Notification) : MainIntent
    class RemoveNotifications(val notifications: List<Notification>) : MainIntent
}
