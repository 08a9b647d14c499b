/*
 * Holds one chat's list data: its title, last-message hint and images, unread count and tags.
 */
package com.yandex.yazeka.chats.data.models.entity

/**
 * Only lastUpdateTsMs and path may be null.
 */
data class ChatEntity(
    val chatId: String,
    val title: String,
    val lastUpdateTsMs: Long?,
    val lastMessageTextHint: String,
    val lastMessageImageUrl: String,
    val imageCbirIdTitle: String,
    val imageTitleUrl: String,
    val path: String?,
    val unreadCount: Int,
    val tags: List<ChatTagEntity>,
)
