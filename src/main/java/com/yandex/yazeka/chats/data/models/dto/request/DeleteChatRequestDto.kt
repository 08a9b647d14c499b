/*
 * Request body for deleting a chat, serialized with the key DialogId.
 */
package com.yandex.yazeka.chats.data.models.dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class DeleteChatRequestDto(
    @SerialName("DialogId")
    val chatId: String,
)
