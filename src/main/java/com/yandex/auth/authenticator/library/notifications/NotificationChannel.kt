/*
 * Sealed set of notification channels, each with a fixed id and an optional group; Pictures is the
 * only channel and belongs to QuickLogin.
 */
package com.yandex.auth.authenticator.library.notifications

sealed class NotificationChannel(val id: NotificationChannelId, val group: NotificationGroup? = null) {

    object Pictures : NotificationChannel(
        id = NotificationChannelId("com.yandex.auth.authenticator.notification_channels.pictures"),
        group = NotificationGroup.QuickLogin,
    )

}
