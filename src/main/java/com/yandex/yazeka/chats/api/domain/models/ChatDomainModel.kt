/*
 * Immutable value holding one chat's data; lastUpdateTsMs and path may be null, while the other
 * text fields are non-null strings.
 */
package com.yandex.yazeka.chats.api.domain.models

data class ChatDomainModel(
    val chatId: String,
    val title: String,
    val lastUpdateTsMs: Long?,
    val lastMessageTextHint: String,
    val lastMessageImageUrl: String,
    val imageCbirIdTitle: String,
    val imageTitleUrl: String,
    val path: String?,
    val unreadCount: Int,
    val tags: List<ChatTagDomainModel>,
)
