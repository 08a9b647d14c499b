/*
 * Immutable value pairing a tag's id and text with its own unread count.
 */
package com.yandex.yazeka.chats.api.domain.models

data class ChatTagDomainModel(
    val id: String,
    val text: String,
    val unreadCount: Int,
)
