package com.yandex.smartcamera.docscanner.dewarper.base

import android.graphics.Bitmap

/**
 * A data class containing result of dewarping a document.
 */
data class ImageDewarperResult(
    val mode: String,
    val bitmap: Bitmap,
    val extraData: String
)
