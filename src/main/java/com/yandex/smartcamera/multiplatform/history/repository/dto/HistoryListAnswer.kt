/*
 * Decodes a history list response: entries under "history", the "has_more" flag, and settings,
 * which default to null when missing.
 */
package com.yandex.smartcamera.multiplatform.history.repository.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HistoryListAnswer(
    @SerialName("has_more")
    val hasMoreItems: Boolean,
    @SerialName("history")
    val items: List<HistoryItemDto>,
    val settings: @Serializable(with = `HistorySettingsDto$$serializer`::class) HistorySettingsDto? = null,
)
