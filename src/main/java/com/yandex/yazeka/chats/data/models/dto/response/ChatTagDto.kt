package com.yandex.yazeka.chats.data.models.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys "id" and "text" are required; a missing "UnreadCount" decodes as null.
 */
@Serializable
data class ChatTagDto(
    val id: String,
    val text: String,
    @SerialName("UnreadCount") val unreadCount: Int? = null,
) {
    companion object
}
