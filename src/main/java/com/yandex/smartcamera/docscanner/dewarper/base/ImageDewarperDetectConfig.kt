package com.yandex.smartcamera.docscanner.dewarper.base

import android.graphics.Bitmap

/**
 * A config for detecting document points.
 *
 * @property bitmap source bitmap with full document inside;
 * @property offline true if bitmap should be processed in offline, false if bitmap should be
 * processed in online;
 * @property realtime true if frame is frame from realtime preview.
 */
data class ImageDewarperDetectConfig(
    @JvmField val bitmap: Bitmap,
    @JvmField val offline: Boolean,
    @JvmField val realtime: Boolean
)
