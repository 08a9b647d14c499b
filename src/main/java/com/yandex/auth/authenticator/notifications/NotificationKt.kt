/*
 * Maintains a bounded notification queue. Appending first drops earlier same-class entries when
 * the new one is singleton, then adds it last, discards stale entries and keeps only the newest
 * 10.
 */
@file:JvmName("NotificationKt")

package com.yandex.auth.authenticator.notifications

infix fun List<Notification>.appending(notification: Notification): List<Notification> {
    return (this
        .makeUniqueIfNeeded(notification) + notification)
        .filterTo(mutableListOf()) { it.isFresh() }
        .takeLast(10)
}

fun List<Notification>.makeUniqueIfNeeded(notification: Notification): List<Notification> {
    return if (notification.singleton) {
        filterTo(mutableListOf()) { it::class.java != notification::class.java }
    } else this
}
