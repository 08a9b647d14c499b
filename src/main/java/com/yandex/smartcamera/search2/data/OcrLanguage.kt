/*
 * Decodes a language code and its texts, and a missing texts key becomes an empty list.
 */
package com.yandex.smartcamera.search2.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OcrLanguage(
    @SerialName("lang")
    val lang: String,
    @SerialName("texts")
    val texts: List<String>? = emptyList()
)
