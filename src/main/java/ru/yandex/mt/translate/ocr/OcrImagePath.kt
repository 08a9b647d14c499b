/*
 * Bundles an image URI, a camera-mode integer and an optional OCR result, with value equality over
 * all three fields.
 */
package ru.yandex.mt.translate.ocr

import android.net.Uri

class OcrImagePath(
    @JvmField val imageUri: Uri?,
    @JvmField val ocrCameraMode: Int,
    @JvmField val ocrResult: OcrResult?
) {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // Null URIs or null results match each other; ocrResult is compared through OcrResult's
        // own equals.
        other is OcrImagePath -> when {
            imageUri != other.imageUri -> false
            ocrCameraMode != other.ocrCameraMode -> false
            ocrResult != other.ocrResult -> false
            else -> true
        }
        else -> false
    }

    /**
     * Nulls count as 0, so for example a null URI, mode 2 and a null result give 31 * 2 + 0 = 62.
     */
    override fun hashCode(): Int {
        var result = imageUri?.hashCode() ?: 0
        result = 31 * result + ocrCameraMode
        result = 31 * result + (ocrResult?.hashCode() ?: 0)
        return result
    }
}
