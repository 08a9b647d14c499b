package com.yandex.images.utils

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize
import com.yandex.images.CachedBitmap
import com.yandex.images.ImageManagerImpl
import com.yandex.images.NetImageCreator
import kotlin.math.roundToInt
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads the image and suspends until its callback; a failed load comes back as Result.failure.
 * Cancelling the coroutine cancels the load.
 */
@Suppress("UNCHECKED_CAST")
suspend fun NetImageCreator.intoBitmap(): Result<Bitmap> =
    (suspendCancellableCoroutine<Any?> { continuation ->
        continuation.invokeOnCancellation(LoadSuspendCancelHandler(this, 0))
        intoImpl(null, LoadSuspendCallback(continuation, 0))
    } as Result<CachedBitmap>).map { it.mBitmap }

/**
 * Loads [url] scaled to [size] (pixels, packed as an IntSize), or to [targetSize] where [size] is
 * 0. A failed load throws an IOException; cancelling the coroutine cancels the load.
 */
suspend fun ImageManagerImpl.loadBitmap(url: String, size: Long, targetSize: Size, forceDownscale: Boolean): Bitmap {
    val creator = NetImageCreator(url, this)
    if (size != 0L) {
        val intSize = IntSize(size)
        creator.width(intSize.width).height(intSize.height)
    } else {
        creator.width(targetSize.width.roundToInt()).height(targetSize.height.roundToInt())
    }
    creator.mNetImage.mForceDownscale = forceDownscale
    return suspendCancellableCoroutine<Any?> { continuation ->
        continuation.invokeOnCancellation(LoadSuspendCancelHandler(creator, 2))
        creator.intoImpl(null, LoadSuspendCallback(continuation, 2))
    } as Bitmap
}
