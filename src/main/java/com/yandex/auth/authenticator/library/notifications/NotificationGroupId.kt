/*
 * Wraps a group id string; toString returns the raw id for Android APIs.
 */
package com.yandex.auth.authenticator.library.notifications

@JvmInline
value class NotificationGroupId(private val value: String) {
    override fun toString(): String = value
}
