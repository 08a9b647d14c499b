/*
 * Wraps a channel id string; toString returns the raw id for Android APIs.
 */
package com.yandex.auth.authenticator.library.notifications

@JvmInline
value class NotificationChannelId(private val value: String) {
    override fun toString(): String = value
}
