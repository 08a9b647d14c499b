/*
 * Decodes an entity as its type plus the text_clean string, and both keys are required.
 */
package com.yandex.smartcamera.search2.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OcrEntity(
    @SerialName("type")
    val type: String,
    @SerialName("text_clean")
    val text: String
)
