/*
 * Adapts a WebViewResultsView to the ResultsViewWrapper interface, so the bottom sheet can show,
 * load, pause and tear down web search results. On construction it adds a content-change listener
 * to the list held in bottomSheetContentSwitcher.key and sets up bottom-margin handling for window
 * insets. onDestroy removes that listener again. load switches the sheet to content type 1, builds
 * request parameters from config and detectedObject, and passes them to the view's loader.
 * cancelWarmup is reached from the listener, from onDestroy and from outside callers.
 */
package com.yandex.smartcamera.search.multimodal

import ru.yandex.searchplugin.smartcamera.`BroWebViewProvider$BroWebViewWebContentView`
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.WindowInsetsCompat.Type.systemBars
import androidx.core.view.updateLayoutParams
import com.google.crypto.tink.subtle.PrfHmacJce
import com.yandex.smartcam.view.doOnApplyWindowInsets
import com.yandex.smartcamera.search.SearchApiResponse
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.detection.SearchResultRequestParams
import com.yandex.smartcamera.search.detection.webview.WebViewResultsLoader
import com.yandex.smartcamera.search.detection.webview.WebViewResultsView
import com.yandex.xplat.xflags.FlagsLogger
import io.noties.markwon.MarkwonVisitorImpl
import java.util.concurrent.atomic.AtomicReference
import ru.yandex.searchplugin.smartcamera.BroWebViewProvider

internal class SearchResultsViewWrapper(
    private val bottomSheetContentSwitcher: PrfHmacJce,
    val searchModeResultsView: WebViewResultsView,
) : ResultsViewWrapper {

    private val contentChangedListener: (Int, View) -> Unit = { type, _ ->
        // Content type 1 is the search results; a warmup is useless once another content is shown
        if (type != 1) {
            cancelWarmup()
        }
    }

    init {
        (bottomSheetContentSwitcher.key as ArrayList<Any?>).add(contentChangedListener)
        // The bottom margin is the view's initial bottom padding plus the system bar inset. For
        // example, a padding of 16 and a 48 px navigation bar give a margin of 64.
        searchModeResultsView.view.doOnApplyWindowInsets { v, insets, padding, _ ->
            val systemBarsInsetsLP = insets.getInsets(systemBars())
            v.updateLayoutParams<MarginLayoutParams> {
                bottomMargin = padding.bottom + systemBarsInsetsLP.bottom
            }
        }
    }

    override val supportsShare: Boolean
        get() = searchModeResultsView.supportsShare

    override val urlForShare: String?
        get() = searchModeResultsView.webView.currentLoadUrl

    override fun getView(): View = searchModeResultsView.view

    override fun warmup() {
        searchModeResultsView.warmup()
    }

    override fun cancelWarmup() {
        // Cancelling clears the reference held in nodes and removes the pending blockHandler
        // callback from the web view, so a scheduled warmup step does not run afterwards.
        val warmupController: MarkwonVisitorImpl = searchModeResultsView.warmupController
        (warmupController.nodes as AtomicReference<Any?>).set(null)
        val view = (warmupController.renderProps as `BroWebViewProvider$BroWebViewWebContentView`).webViewImpl.asView()
        val blockHandler = warmupController.blockHandler as () -> Unit
        view.removeCallbacks(blockHandler)
    }

    override fun reset() {
        searchModeResultsView.loader.reset()
    }

    override suspend fun load(
        config: FlagsLogger,
        query: String?,
        searchUserId: String?,
        nodeId: String?,
        detectedObject: DetectedObject,
        response: SearchApiResponse,
        regionId: String?,
        extraParams: Map<String, String>?,
        withParanjaTraffic: Boolean,
    ): Result<LoadResult> {
        bottomSheetContentSwitcher.setContent(1, searchModeResultsView.view)
        // When registeredFlags is present, exposedFlagLogs and metricaEnvironment are sent as
        // null. Only when registeredFlags is null are those two values read from config.
        val registeredFlags = config.registeredFlags as String?
        val exposedFlagLogs = if (registeredFlags == null) config.exposedFlagLogs as String? else null
        val metricaEnvironment = if (registeredFlags == null) config.metricaEnvironment as String? else null
        // regionId, extraParams and withParanjaTraffic are not passed on. The last two constructor
        // arguments are always null and an empty map.
        val requestParams = SearchResultRequestParams(
            registeredFlags,
            exposedFlagLogs,
            metricaEnvironment,
            config.serializer as String?,
            query,
            searchUserId,
            detectedObject.cropSessionId,
            nodeId,
            detectedObject.params,
            null,
            emptyMap(),
        )
        val loader: WebViewResultsLoader = searchModeResultsView.loader
        val result = loader.load(requestParams)

        // A failed load stays a failure with its exception. A successful one is wrapped as a
        // LoadResult of type Main.
        return result.map { data -> LoadResult(viewType = ResultViewType.Main, data = data) }
    }

    override fun onPause() {
        searchModeResultsView.webView.onPause()
    }

    override fun onResume() {
        searchModeResultsView.webView.onResume()
    }

    /**
     * The web view is flagged and destroyed first, then the warmup is cancelled, and the listener
     * is removed last, so this wrapper gets no further content changes after teardown.
     */
    override fun onDestroy() {
        val webView = searchModeResultsView.webView
        webView.isDestroyed = true
        webView.webViewImpl.destroy()
        cancelWarmup()
        (bottomSheetContentSwitcher.key as ArrayList<Any?>).remove(contentChangedListener)
    }

    override fun goBack(): Boolean {
        return searchModeResultsView.loader.goBack()
    }
}
