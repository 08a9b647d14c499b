/*
 * Holds a server reply about submission limits, decoded by kotlinx.serialization from keys written
 * in PascalCase.
 */
package com.yandex.yazeka.chats.data.models.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any missing key decodes to null, or to an empty map for the
 * per-language comments.
 */
@Serializable
data class SubmitsLimitInfoDto(
    @SerialName("LimitsEnabled")
    val limitsEnabled: Boolean? = null,
    @SerialName("SubmissionsLeft")
    val submissionsLeft: Int? = null,
    @SerialName("ExpectedRestoreTimestampMs")
    val expectedRestoreTimestampMs: Long? = null,
    @SerialName("CommentByLang")
    val commentByLang: Map<String, String> = emptyMap(),
    @SerialName("IsCurrentSendRequestAllowed")
    val isCurrentSendRequestAllowed: Boolean? = null,
)
