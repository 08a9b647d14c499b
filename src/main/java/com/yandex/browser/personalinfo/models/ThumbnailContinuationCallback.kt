/*
 * Adapts the thumbnail callback to a coroutine Continuation. A suspended caller resumes with the
 * fetched bitmap when the provider answers.
 */
package com.yandex.browser.personalinfo.models

import android.graphics.Bitmap
import com.yandex.browser.tablist.model.TabThumbnailProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import com.yandex.browser.tablist.model.`TabThumbnailProvider$ThumbnailCallback`

class ThumbnailContinuationCallback(
    private val continuation: Continuation<Bitmap>
) : `TabThumbnailProvider$ThumbnailCallback` {

    override fun onThumbnailFetched(bitmap: Bitmap) {
        continuation.resume(bitmap)
    }
}
