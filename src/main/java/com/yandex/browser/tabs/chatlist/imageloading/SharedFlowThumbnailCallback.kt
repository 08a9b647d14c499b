package com.yandex.browser.tabs.chatlist.imageloading

import android.graphics.Bitmap
import com.yandex.browser.tablist.model.`TabThumbnailProvider$ThumbnailCallback`
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Emits each fetched thumbnail (null included) into the preview loader's shared flow.
 */
class SharedFlowThumbnailCallback(private val bitmapFlow: MutableSharedFlow<Any?>) : `TabThumbnailProvider$ThumbnailCallback` {
    override fun onThumbnailFetched(bitmap: Bitmap?) {
        bitmapFlow.tryEmit(bitmap)
    }
}
