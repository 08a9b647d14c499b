/*
 * Finishes one suspended page load at most once: success or failure resumes it, and reset cancels
 * it.
 */
package com.yandex.smartcamera.search.detection.webview

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Ends one [WebViewResultsLoader] page load: success, failure, or cancellation on reset. */
class SingleResultRequestListener(
    private val continuation: CancellableContinuation<Result<Unit>>,
) {

    fun execute(value: Unit) {
        // The isActive check skips resuming once the load has already finished or been cancelled.
        if (continuation.isActive) continuation.resume(Result.success(value))
    }

    fun request(error: Throwable) {
        if (continuation.isActive) continuation.resume(Result.failure(error))
    }

    fun requestAll() {
        continuation.cancel()
    }
}
