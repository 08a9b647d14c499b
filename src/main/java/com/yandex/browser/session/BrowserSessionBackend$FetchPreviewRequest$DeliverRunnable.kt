package com.yandex.browser.session

import android.graphics.Bitmap
import com.yandex.browser.tablist.model.`TabThumbnailProvider$ThumbnailCallback`
import com.yandex.browser.tabs.books.infobar.`BookReaderInfobarController$$ExternalSyntheticLambda0`
import com.yandex.browser.tabs.tablist.TabThumbnailProviderFactory

/**
 * Hands a fetched tab preview to the request's callback. Moved, body unchanged, out of
 * com.google.mlkit.common.sdkinternal.zzbApp (kind 25).
 */
class `BrowserSessionBackend$FetchPreviewRequest$DeliverRunnable`(
    private val request: `BrowserSessionBackend$FetchPreviewRequest`,
    private val preview: Bitmap?,
) : Runnable {
    override fun run() {
        // Cancelled requests get no callback at all.
        if (!request.mCancelled) {
            val callback = request.mCallback as `BookReaderInfobarController$$ExternalSyntheticLambda0`
            val id = request.mID
            val factory = callback.`f$0` as TabThumbnailProviderFactory
            val thumbnailCallback = callback.`f$1` as `TabThumbnailProvider$ThumbnailCallback`
            // A null preview is not cached, but the callback is still called with null.
            if (preview != null) {
                factory.mThumbnailCache.put(id, preview)
            } else {
                factory.javaClass
            }
            thumbnailCallback.onThumbnailFetched(preview)
        }
    }
}
