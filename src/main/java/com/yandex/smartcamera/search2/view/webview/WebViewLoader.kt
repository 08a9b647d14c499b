/*
 * Turns the web view's callback-based page loading into a suspend call that returns a Result. At
 * construction the loader installs its own page listener on the web view, so only its
 * load-finished and error callbacks react. Each load clears history where possible, stores a
 * one-shot request listener wrapping the coroutine continuation and then starts the load. The
 * first success or error callback takes that listener, clears it and passes the outcome on; later
 * callbacks find none and do nothing.
 */
package com.yandex.smartcamera.search2.view.webview

import ru.yandex.searchplugin.smartcamera.`BroWebViewProvider$BroWebViewWebContentView`
import com.yandex.smartcamera.webview.PageLoadingError
import com.yandex.smartcamera.webview.WebPageListener
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.yandex.searchplugin.smartcamera.BroWebViewProvider

class WebViewLoader(private val webView: `BroWebViewProvider$BroWebViewWebContentView`) {
    /**
     * Non-null only while a request is pending; cleared by the first callback or by cancellation.
     */
    private var singleRequestListener: SinglePageRequestListener? = null
    private val loadPageListener: WebPageListener = WebPageListener(
        {},
        {},
        ::onWebResultLoaded,
        ::onWebLoadError,
        {},
    )

    init {
        webView.pageListener = loadPageListener
    }

    /**
     * Загружает страницу.
     * Поддерживает отмену при [Job.cancel]
     */
    suspend fun load(url: String): Result<String> = loadUrl(url)

    /**
     * Suspends until a page callback resumes the continuation through the request listener, or
     * until the caller's job is cancelled.
     */
    private suspend fun loadUrl(url: String): Result<String> = suspendCancellableCoroutine { continuation ->
        try {
            if (!webView.isDestroyed) {
                webView.webViewImpl.tryClearHistory()
            }
        } catch (e: Exception) {
            // Clearing the history is best-effort
        }
        loadPageListener.loadRequested = true
        // With the listener dropped on cancellation, a late page callback returns early instead of
        // reaching a cancelled continuation.
        continuation.invokeOnCancellation { singleRequestListener = null }
        singleRequestListener = SinglePageRequestListener(continuation)
        webView.loadUrl(url)
    }

    private fun onWebResultLoaded(url: String, content: String) {
        val listener = singleRequestListener ?: return
        // Cleared before dispatch so a repeated callback cannot deliver a second result to the
        // same request.
        singleRequestListener = null
        listener.onPageLoaded(url, content)
    }

    private fun onWebLoadError(error: PageLoadingError) {
        val listener = singleRequestListener ?: return
        singleRequestListener = null
        listener.onPageError(error)
    }
}
