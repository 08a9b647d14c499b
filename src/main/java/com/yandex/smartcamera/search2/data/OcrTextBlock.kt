/*
 * A serializable text block; a missing words field decodes to an empty list.
 */
package com.yandex.smartcamera.search2.data

import kotlinx.serialization.Serializable

@Serializable
data class OcrTextBlock(
    val text: String,
    val words: List<OcrWordBlock> = emptyList(),
)
