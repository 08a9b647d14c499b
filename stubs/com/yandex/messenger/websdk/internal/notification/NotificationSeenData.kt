// Stand-in for the maker's messenger web SDK: the latest shown or seen message time of one chat.
package com.yandex.messenger.websdk.internal.notification

class NotificationSeenData(
    val chatId: String,
    val seenTimestamp: Long,
)
