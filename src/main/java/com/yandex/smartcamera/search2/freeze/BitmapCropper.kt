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
