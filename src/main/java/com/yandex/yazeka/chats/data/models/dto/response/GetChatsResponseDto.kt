/*
 * Decodes a chat-list response: an optional status, each dialog kept as raw JSON for later
 * parsing, a more-results flag, a passthrough string and optional tags.
 */
package com.yandex.yazeka.chats.data.models.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every property has a default, so missing keys decode to an empty list, false or null instead of
 * failing.
 */
@Serializable
data class GetChatsResponseDto(
    @SerialName("ResponseStatus")
    val responseStatusDto: ResponseStatusDto? = null,
    @SerialName("Dialogs")
    val dialogs: List<JsonElement> = listOf(),
    @SerialName("HaveMoreResults")
    val haveMoreResults: Boolean = false,
    @SerialName("FetchDialogsPassthrough")
    val fetchDialogsPassthrough: String? = null,
    @SerialName("AvailableTags")
    val tags: List<JsonElement>? = null
)
