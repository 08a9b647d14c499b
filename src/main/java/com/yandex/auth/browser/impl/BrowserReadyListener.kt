/*
 * Bridges browser-loading callbacks into a coroutine: process start resumes the waiting
 * continuation normally, and a load failure resumes it with the LoadException.
 */
package com.yandex.auth.browser.impl

import com.yandex.browser.loader.`BrowserLoadingListener$Stub`
import com.yandex.browser.loader.LoadException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BrowserReadyListener(
    private val continuation: CancellableContinuation<Unit>,
) : `BrowserLoadingListener$Stub`() {

    /**
     * Ends the caller's wait, letting it go on to the native bridge.
     */
    override fun onBrowserProcessStarted() {
        continuation.resume(Unit)
    }

    override fun onLoadingFailed(e: LoadException) {
        continuation.resumeWithException(e)
    }

}
