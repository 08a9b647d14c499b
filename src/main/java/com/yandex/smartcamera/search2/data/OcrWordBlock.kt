/*
 * Describes one recognized word, with its position, size, polygon coefficients and hyphenation
 * flag, mapped from short JSON keys.
 */
package com.yandex.smartcamera.search2.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OcrWordBlock(
    @SerialName("polyCoefs")
    @Serializable(with = `PolyCoeffs$$serializer`::class)
    val polyCoeffs: PolyCoeffs,
    @SerialName("w")
    val width: Int,
    @SerialName("h")
    val height: Int,
    @SerialName("x")
    val x: Int,
    @SerialName("y")
    val y: Int,
    @SerialName("word")
    val word: String,
    @SerialName("hyp")
    val isHyphenation: Boolean,
    @SerialName("entity_idx")
    val entityIndex: Int? = null,
)
