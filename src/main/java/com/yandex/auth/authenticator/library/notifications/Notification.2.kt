package com.yandex.auth.authenticator.library.notifications

import com.yandex.auth.authenticator.models.Uid

/**
 * Modulo keeps the value within Int range. For example, uid 2147483648 maps to 1, the same id as
 * uid 1.
 */
fun Uid.toNotificationId(): NotificationId = NotificationId((asNumber % Int.MAX_VALUE).toInt())
