/*
 * Holds one serializable OCR text block, whose size comes from JSON keys "w" and "h"; if absent,
 * boxes default to empty and type to null.
 */
package com.yandex.smartcamera.search2.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OcrBlock(
    @SerialName("w") val width: Int,
    @SerialName("h") val height: Int,
    val x: Int,
    val y: Int,
    val angle: Int,
    val lang: String,
    val boxes: List<OcrBox> = emptyList(),
    val type: String? = null,
)
