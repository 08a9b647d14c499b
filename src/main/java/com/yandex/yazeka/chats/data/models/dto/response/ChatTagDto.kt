package com.yandex.yazeka.chats.data.models.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Keys "id" and "text" are required; a missing "UnreadCount" decodes as null.
 */
@Serializable
data class ChatTagDto(
    val id: String,
    val text: String,
    @SerialName("UnreadCount") val unreadCount: Int? = null,
) {
    companion object {
        /** The local chats table's tags column: the tags as a JSON array; null stays null. */
        fun fromTagList(tags: List<ChatTagDto>?): String? =
            tags?.let { Json.encodeToString(ListSerializer(serializer()), it) }

        /** Reads back what [fromTagList] wrote. */
        fun toTagList(column: String?): List<ChatTagDto>? =
            column?.let { Json.decodeFromString(ListSerializer(serializer()), it) }
    }
}
