/*
 * Suggestion record for kotlinx.serialization; the JSON keys "text" and "cbir_id" fill title and
 * cbirId, and a missing description stays null.
 */
package com.yandex.smartcamera.multimodal.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SuggestItem(
    val id: String,
    @SerialName("text")
    val title: String,
    val description: String? = null,
    val originalImage: String,
    val thumbImage: String,
    @SerialName("cbir_id")
    val cbirId: String
)
