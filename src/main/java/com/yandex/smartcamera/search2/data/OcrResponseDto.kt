/*
 * Wraps the decoded OCR payload, which is read from an "ocr" key.
 */
package com.yandex.smartcamera.search2.data

import kotlinx.serialization.Serializable

@Serializable
internal data class OcrResponseDto(
    val ocr: OcrData,
)
