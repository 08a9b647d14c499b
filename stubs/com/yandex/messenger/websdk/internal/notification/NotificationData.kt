// Stand-in for the maker's messenger web SDK: one chat message read from a messenger push.
package com.yandex.messenger.websdk.internal.notification

class NotificationData(
    val chatId: String,
    val displayName: String,
    val message: String,
    val timestamp: Long,
)
