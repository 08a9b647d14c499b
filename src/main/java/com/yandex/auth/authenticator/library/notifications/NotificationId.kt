/*
 * Inline wrapper that gives an Int notification identifier its own type.
 */
package com.yandex.auth.authenticator.library.notifications

@JvmInline
value class NotificationId(val value: Int)
