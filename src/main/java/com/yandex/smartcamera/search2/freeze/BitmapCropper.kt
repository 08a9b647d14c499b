package com.yandex.smartcamera.search2.freeze

import android.graphics.Bitmap
import android.graphics.RectF
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BitmapCropper(
    private val defaultDispatcher: CoroutineDispatcher,
) {
    /**
     * Cropping runs on the injected dispatcher; any exception is returned as a failed Result
     * rather than thrown.
     */
    suspend fun cropBitmap(bitmap: Bitmap, focusRegion: RectF?): Result<Bitmap> = withContext(defaultDispatcher) {
        runCatching { bitmap.cropFocusRegion(focusRegion) }
    }
}

/**
 * The part of the bitmap inside [focusRegion], in pixels and clipped to the bitmap; the whole
 * bitmap when there is no region.
 */
private fun Bitmap.cropFocusRegion(focusRegion: RectF?): Bitmap {
    if (focusRegion == null) return this
    val left = focusRegion.left.toInt().coerceIn(0, width - 1)
    val top = focusRegion.top.toInt().coerceIn(0, height - 1)
    val right = focusRegion.right.toInt().coerceIn(left + 1, width)
    val bottom = focusRegion.bottom.toInt().coerceIn(top + 1, height)
    return Bitmap.createBitmap(this, left, top, right - left, bottom - top)
}
