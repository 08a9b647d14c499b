/*
 * Holds one dialog entry decoded from a JSON response, mapping the server's capitalized keys to
 * Kotlin properties. Only DialogId is required, and every other field becomes null when its key is
 * absent.
 */
package com.yandex.yazeka.chats.data.models.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The TagsIDs key decodes into full ChatTagDto objects rather than bare ids, so each element must
 * carry id and text.
 */
@Serializable
data class DialogEntryDto(
    @SerialName("DialogId") val dialogId: String,
    @SerialName("Path") val path: String? = null,
    @SerialName("DialogTitle") val dialogTitle: String? = null,
    @SerialName("LastUpdateTsMs") val lastUpdateTsMs: Long? = null,
    @SerialName("LastMessageTextHint") val lastMessageTextHint: String? = null,
    @SerialName("LastMessageImageUrl") val lastMessageImageUrl: String? = null,
    @SerialName("DialogImageCbirIdTitle") val dialogImageCbirIdTitle: String? = null,
    @SerialName("DialogImageTitleUrl") val dialogImageTitleUrl: String? = null,
    @SerialName("UnreadCount") val unreadCount: Int? = null,
    @SerialName("TagsIDs") val tags: List<ChatTagDto>? = null,
) {
    companion object
}
