/*
 * Holds one chat tag with its own unread count.
 */
package com.yandex.yazeka.chats.data.models.entity

data class ChatTagEntity(
    val id: String,
    val text: String,
    val unreadCount: Int,
)
