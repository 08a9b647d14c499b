package com.yandex.auth.authenticator.library.ui.utils

import com.yandex.auth.authenticator.notifications.Notification
import com.yandex.auth.authenticator.notifications.NotificationsManager
import kotlin.reflect.KClass

/**
 * Vararg overload that forwards to the List version, with autoremove defaulting to true.
 */
fun NotificationsManager.listenToNotificationsOf(
    vararg notifications: KClass<out Notification>,
    autoremove: Boolean = true,
) = listenToNotificationsOf(notifications.toList(), autoremove)
