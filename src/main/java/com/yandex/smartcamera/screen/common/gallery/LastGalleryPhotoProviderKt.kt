package com.yandex.smartcamera.screen.common.gallery

import android.os.CancellationSignal
import android.util.Size
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull

/**
 * The newest of the last [count] gallery photos whose thumbnail of [size] can be made, or null
 * when there is none.
 */
suspend fun LastGalleryPhotoProvider.provide(size: Size, count: Int): GalleryImage? {
    val signal = CancellationSignal()
    return channelFlow<GalleryImage?> {
        invokeOnClose { signal.cancel() }
        LastGalleryPhotoProvider.`_access$getLastImage`(this@provide, this, size, signal, count)
    }.filterNotNull().firstOrNull()
}
