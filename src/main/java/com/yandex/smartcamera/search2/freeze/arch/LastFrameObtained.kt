package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcam.imageutils.WrappedBitmap

/**
 * Hash and equality both forward to the bitmap, keeping the two consistent with each other.
 */
internal class LastFrameObtained(val bitmap: WrappedBitmap) : FreezeFeature.Action {
    override fun hashCode(): Int =
        bitmap.hashCode()

    override fun equals(other: Any?): Boolean {
        return this === other || (other is LastFrameObtained && bitmap == other.bitmap)
    }

    override fun toString(): String {
        return "LastFrameObtained(bitmap=$bitmap)"
    }
}
