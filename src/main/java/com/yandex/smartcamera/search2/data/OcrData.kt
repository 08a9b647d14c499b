/*
 * Serializable model mapping the JSON keys blocks, rotate, imgsize, camera_move and entities onto
 * typed fields.
 */
package com.yandex.smartcamera.search2.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing blocks, camera_move or entities decode as null, while rotate and imgsize must be
 * present.
 */
@Serializable
data class OcrData(
    @SerialName("blocks")
    val blocks: List<OcrBox>? = null,
    @SerialName("rotate")
    val rotate: Int,
    @SerialName("imgsize")
    @Serializable(with = `OcrSize$$serializer`::class)
    val imageSize: OcrSize,
    @SerialName("camera_move")
    val cameraMove: String? = null,
    @SerialName("entities")
    val entities: List<OcrEntity>? = null
)
