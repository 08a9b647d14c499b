package com.yandex.smartcamera.docscanner.dewarper.base

import android.graphics.Bitmap

/**
 * A config for dewarping a document.
 *
 * @property bitmap source bitmap with document inside to processing;
 * @property points result points to perspective transformation;
 * @property offline true if bitmap should be processed in offline, false if bitmap should be
 * processed in online;
 */
data class ImageDewarperDewarpConfig(
    @JvmField val bitmap: Bitmap,
    @JvmField val points: ImageDewarperPoints,
    @JvmField val offline: Boolean
)
