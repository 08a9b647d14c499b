/*
 * Forwards image download events to the wrapped callback, passing log info, errors and scheduling
 * through unchanged and rebuilding each successful bitmap as the div core CachedBitmap type before
 * forwarding it.
 */
package com.yandex.suggest.div.images

import com.yandex.images.ImageDownloadCallback
import com.yandex.div.core.images.BitmapSource
import com.yandex.images.CachedBitmap

import flex.engine.event.tracker.Event

class DivKitImageUtilsAliceKitCallback(
    val callback: Event
): ImageDownloadCallback() {
    override fun getAdditionalLogInfo(): String? {
        return callback.getAdditionalLogInfo()
    }

    override fun onError() {
        callback.onError()
    }

    override fun onScheduling() {
        callback.onScheduling()
    }

    override fun onSuccess(cb: CachedBitmap) {
        // Maps the source code: 1 is disk, 2 is memory, and anything else is network.
        val source = when(cb.mFrom) {
            1 -> BitmapSource.DISK
            2 -> BitmapSource.MEMORY
            else -> BitmapSource.NETWORK
        }
        // Copies bitmap, bytes and cache URI as they are; only the source is translated, so an
        // unknown code such as 0 arrives as NETWORK.
        val newCb = com.yandex.div.core.images.CachedBitmap(
            cb.mBitmap,
            cb.mBytes,
            cb.mCacheUri,
            source
        )
        callback.onSuccess(newCb)
    }
}
