/*
 * Adapts a callback-based image download to a suspended coroutine, with the constructor's kind
 * choosing what the continuation receives. Kind 0 delivers a Result on both success and error,
 * kind 1 delivers the cached URI or null, and any other kind delivers the bitmap or fails with an
 * IOException.
 */
package com.yandex.images.utils

import com.yandex.android.common.logger.Log
import com.yandex.images.CachedBitmap
import com.yandex.images.ImageDownloadCallback
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.isActive
import yads.AnalyticsEvent2
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class LoadSuspendCallback(
    @JvmField val continuation: CancellableContinuation<Any?>,
    @JvmField val kind: Int,
) : ImageDownloadCallback() {

    override fun onError(reason: AnalyticsEvent2) {
        when (this.kind) {
            // Errors become a failed Result rather than an exception. The isActive check skips
            // resuming a continuation that has already been cancelled.
            0 -> {
                val result = Result.failure<CachedBitmap>(Throwable(reason.message))
                if (continuation.isActive) {
                    continuation.resume(result)
                }
            }
            // Any error becomes a null result, so the caller cannot tell the reason apart.
            1 -> {
                if (Log.isEnabled()) {
                    reason.toString()
                }
                continuation.resume(null)
            }
            else -> {
                // The reason's message is kept in the IOException text that the suspended caller
                // receives.
                continuation.resumeWithException(IOException("Load image failed: " + reason.message))
            }
        }
    }

    override fun onSuccess(cachedBitmap: CachedBitmap) {
        when (this.kind) {
            0 -> {
                val result = Result.success(cachedBitmap)
                if (continuation.isActive) {
                    continuation.resume(result)
                }
            }
            1 -> {
                continuation.resume(cachedBitmap.mCacheUri)
            }
            else -> {
                // This kind checks the coroutine context rather than the continuation before
                // resuming.
                if (continuation.context.isActive) {
                    continuation.resume(cachedBitmap.mBitmap)
                }
            }
        }
    }
}
