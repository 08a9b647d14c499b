/*
 * Holds one text box's geometry, text and languages as a serializable record, mapping the JSON
 * keys "w", "h" and "polyCoefs" onto longer property names.
 */
package com.yandex.smartcamera.search2.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent fields decode to defaults: null strings, 0.0 orientation, empty languages; an explicit
 * null still gives null languages.
 */
@Serializable
data class OcrBox(
    @SerialName("polyCoefs") @Serializable(with = `PolyCoeffs$$serializer`::class)
    val polyCoeffs: PolyCoeffs,
    @SerialName("w")
    val width: Int,
    @SerialName("h")
    val height: Int,
    val x: Int,
    val y: Int,
    @SerialName("mathExpressionType")
    val mathType: String? = null,
    val type: String? = null,
    val text: String? = null,
    val orientation: Double = 0.0,
    val languages: List<OcrLanguage>? = emptyList()
)
