/*
 * Loads image search results into a browser web view and turns its page callbacks into a
 * suspending result. load builds a search URL from the request params, then loadUrl clears
 * history, parks the coroutine's continuation in singleRequestListener and starts the page load.
 * The page listener built in init logs start and finish events and routes the loaded, error and
 * reset callbacks to that pending listener. goBack and reset act on the same web view, ignoring
 * exceptions from its history and navigation calls.
 */
package com.yandex.smartcamera.search.detection.webview

import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.resultview.ResultLoader
import com.yandex.smartcamera.search.detection.ImageSearchUriMaker
import com.yandex.smartcamera.search.detection.SearchResultRequestParams
import com.yandex.smartcamera.webview.PageLoadingError
import com.yandex.smartcamera.webview.WebPageListener
import ru.yandex.searchplugin.smartcamera.`BroWebViewProvider$BroWebViewWebContentView` as BroWebViewWebContentView
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl
import kotlinx.coroutines.suspendCancellableCoroutine
import yads.rv0

class WebViewResultsLoader(
    private val webView: BroWebViewWebContentView,
    private val userInfoProvider: UserInfoProviderImpl,
    private val yandexDomainProvider: () -> String,
    private val webConfiguration: rv0,
    logsProvider: LogsProviderImpl
) : ResultLoader<SearchResultRequestParams> {
    /**
     * Holds the load in flight; each loadUrl call overwrites it, and cancellation, reset or a
     * consuming callback sets it back to null.
     */
    private var singleRequestListener: SingleResultRequestListener? = null
    private var currentLoadUrl: String? = null
    /**
     * The provider is called once, on first use; later domain changes are not picked up.
     */
    private val baseWebUrl by lazy { yandexDomainProvider() }

    private val loadPageListener: WebPageListener
    /**
     * Completes the pending request with Unit; the listener is dropped only when execute returns
     * non-null.
     */
    private fun onWebResultLoaded(url: String, title: String) {
        singleRequestListener?.execute(Unit)?.also {
            singleRequestListener = null
        }
    }

    /**
     * Hands the pending listener a RuntimeException built from the error's text, then drops the
     * listener the same way as onWebResultLoaded.
     */
    private fun onWebLoadError(error: PageLoadingError) {
        singleRequestListener?.request(RuntimeException(error.toString()))?.also {
            singleRequestListener = null
        }
    }

    /**
     * Unlike the two callbacks above, this keeps the listener after calling requestAll.
     */
    private fun resetState() {
        singleRequestListener?.requestAll()
    }


    override fun goBack(): Boolean {
        val webViewImpl = webView.webViewImpl
        // Web view failures are ignored: a destroyed or broken page just can't go back.
        var canGoBack = false
        try {
            if (!webView.isDestroyed) {
                canGoBack = webViewImpl.mWebContentsSafeWrapper.canGoBack()
            }
        } catch (e: Exception) {
        }
        // Returns true whenever navigation was possible, even if the goBack call below throws.
        if (canGoBack) {
            try {
                if (!webView.isDestroyed) {
                    val wrapper = webViewImpl.mWebContentsSafeWrapper
                    wrapper.runOrPostpone { wrapper.goBack() }
                }
            } catch (e: Exception) {
            }
            return true
        }
        return false
    }

    init {
        // Callback order: page started, page finished, result loaded, load error, reset; the first
        // two only report an analytics event carrying the URL.
        loadPageListener =
            WebPageListener(
                { url: String ->
                    logsProvider.reportEvent("IMAGE_SEARCH_SMART_PAGE_STARTED") { it.put("url", url) }
                },
                { url: String ->
                    logsProvider.reportEvent("IMAGE_SEARCH_SMART_PAGE_FINISHED") { it.put("url", url) }
                },
                ::onWebResultLoaded, ::onWebLoadError,
                ::resetState
            )
        // From here on the web view reports its page events to this listener.
        webView.pageListener = loadPageListener
    }

    override suspend fun load(params: SearchResultRequestParams): Result<String> {
        val url = ImageSearchUriMaker.makeWebSearchUri(
            params.cbirId,
            params.cropId,
            params.imageUrl,
            baseWebUrl,
            params.regionOverride,
            userInfoProvider,
            params.cbirPage,
            params.cameraMode,
            params.cropSessionId,
            params.imageSource,
            params.additionalParams,
            params.text,
            queryParams = params.queryParams,
            setupOnlyEntityEnabled = webConfiguration.e
        )
        // On success the result carries the URL that was loaded instead of Unit.
        return loadUrl(url).map { url }
    }

    private suspend fun loadUrl(url: String): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            try {
                if (!webView.isDestroyed) {
                    // Clearing history before each load keeps goBack from returning to an earlier
                    // search page.
                    webView.webViewImpl.tryClearHistory()
                }
            } catch (e: Exception) {
            }
            loadPageListener.loadRequested = true
            // Cancelling the caller drops the listener, so later page callbacks no longer reach
            // the cancelled continuation.
            continuation.invokeOnCancellation { singleRequestListener = null }
            singleRequestListener = SingleResultRequestListener(continuation)
            currentLoadUrl = url
            webView.loadUrl(url)
        }

    /**
     * Drops the pending listener without notifying it, forgets the URL and clears history, leaving
     * the view ready for the next load.
     */
    override fun reset() {
        loadPageListener.loadRequested = true
        currentLoadUrl = null
        singleRequestListener = null
        try {
            if (!webView.isDestroyed) {
                webView.webViewImpl.tryClearHistory()
            }
        } catch (e: Exception) {
        }
    }
}
