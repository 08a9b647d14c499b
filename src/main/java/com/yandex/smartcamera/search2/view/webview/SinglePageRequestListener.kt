package com.yandex.smartcamera.search2.view.webview

import com.yandex.smartcamera.webview.PageLoadingError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Ends one [WebViewLoader] request: the page's content or its error resumes the waiting load. */
class SinglePageRequestListener(
    private val continuation: CancellableContinuation<Result<String>>,
) {

    fun onPageLoaded(@Suppress("UNUSED_PARAMETER") url: String, content: String) {
        if (continuation.isActive) continuation.resume(Result.success(content))
    }

    fun onPageError(error: PageLoadingError) {
        if (continuation.isActive) continuation.resume(Result.failure(error))
    }
}
