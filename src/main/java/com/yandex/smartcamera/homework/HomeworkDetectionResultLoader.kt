/*
 * Loads a homework search result page into a web view and tracks its progress through four states:
 * NotLoaded, Loading, Loaded and Error. load resets everything, builds the request URI from
 * onlineConfig.serpUrl, enters Loading and starts the web load. The page listener installed in
 * init routes finish, error and reset events from the web view back into this class.
 * onWebResultLoaded and onError act only while the state is Loading, so events arriving after an
 * abort or reset are ignored. Each outcome notifies the listener and records the time since
 * Loading began in a histogram.
 */
package com.yandex.smartcamera.homework

import ru.yandex.mt.translate.dialog.mode.`DialogItem$Builder`
import android.os.SystemClock
import com.yandex.smartcam.analytics.HistogramRecorder
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcamera.textcore.TextCoreDetectionResultLoader
import com.yandex.smartcamera.textcore.`TextCoreDetectionResultLoader$ShareData$ShareUri` as ShareUri
import com.yandex.smartcamera.textcore.view.TextCoreResultViewController
import com.yandex.xplat.payment.sdk.`BindingService$$ExternalSyntheticLambda12`
import flex.utils.android.DimensionKt
import java.util.concurrent.TimeUnit
import com.yandex.smartcamera.webview.WebPageListener
import ru.yandex.mt.translate.dialog.mode.DialogItem
import ru.yandex.searchplugin.smartcamera.`BroWebViewProvider$BroWebViewWebContentView` as BroWebViewWebContentView
import yads.b80

class HomeworkDetectionResultLoader(
    private val webView: BroWebViewWebContentView,
    private val onlineConfig: `DialogItem$Builder`,
    logsProviderImpl: LogsProviderImpl,
    private val histogramRecorder: HistogramRecorder,
) : TextCoreDetectionResultLoader {

    /**
     * Starts as NotLoaded and returns there on every reset.
     */
    var state: DimensionKt = HomeworkDetectionResultLoaderStateNotLoaded
    private var lastLoadedUrl: String? = null
    var listener: TextCoreResultViewController? = null

    init {
        // The first two callbacks only report page start and finish events with the URL. The last
        // three are method references, so web view events drive the state transitions directly.
        webView
            .pageListener = WebPageListener(
            { url: String ->
                logsProviderImpl.reportEvent(
                    "IMAGE_SEARCH_SMART_PAGE_STARTED",
                    `BindingService$$ExternalSyntheticLambda12`(url, 5)
                )
            },
            { url: String ->
                logsProviderImpl.reportEvent(
                    "IMAGE_SEARCH_SMART_PAGE_FINISHED",
                    `BindingService$$ExternalSyntheticLambda12`(url, 4)
                )
            },
            ::onWebResultLoaded,
            ::onError,
            ::resetState
        )
    }

    /**
     * Returns null when the web view has no current load URL; otherwise it wraps that URL for
     * sharing.
     */
    override fun getShareData(): b80? {
        val currentLoadUrl = webView.currentLoadUrl
        return if (currentLoadUrl == null) {
            null
        } else {
            ShareUri(currentLoadUrl)
        }
    }

    override fun load(
        detectionResult: Any,
        listener: TextCoreResultViewController
    ): Boolean {
        // Throws ClassCastException if detectionResult is not HomeworkDetectionResultData.
        val data = detectionResult as HomeworkDetectionResultData
        // Must run before the listener is assigned, because resetState sets listener to null.
        resetState()
        this.listener = listener
        val uri = data.request.buildUri(onlineConfig.serpUrl).toString()
        // The Loading state records its start time when it is created, so the timing includes the
        // loadUrl call.
        state = HomeworkDetectionResultLoaderStateLoading(uri, data.blocksCount)
        webView.loadUrl(uri)
        return false
    }

    override fun abort() {
        resetState()
    }

    override fun onEmptySelection() {
        resetState()
    }

    fun resetState() {
        state = HomeworkDetectionResultLoaderStateNotLoaded
        try {
            if (!webView.isDestroyed) {
                webView.webViewImpl.tryClearHistory()
            }
        } catch (e: Exception) {
            // Failing to clear the history does not affect the reset.
        }
        lastLoadedUrl = null
        listener = null
    }

    private fun onWebResultLoaded(smartPageUrl: String, requestPageUrl: String) {
        // Ignores the callback unless a load is in progress.
        val loadingState = state as? HomeworkDetectionResultLoaderStateLoading ?: return
        // A finished URL that differs from the requested one is treated as a server error.
        if (smartPageUrl != requestPageUrl) {
            onError(HomeworkServerReturnedError)
            return
        }
        lastLoadedUrl = smartPageUrl
        if (!webView.canGoBackTo(smartPageUrl)) {
            webView.webViewImpl.tryClearHistory()
        }
        // For example, a start at 1,000,000,000 ns and a finish at 1,250,000,000 ns reports 250
        // ms.
        val elapsed: Long = SystemClock.elapsedRealtimeNanos() - loadingState.startTimeNanos
        state = HomeworkDetectionResultLoaderStateLoaded(smartPageUrl)
        listener?.onResultReady()
        histogramRecorder.reportTimingMs(
            MainHistogramId.IMAGE_SEARCH_DETECTED_OBJECT_CLICK_LOAD_TIME,
            TimeUnit.NANOSECONDS.toMillis(elapsed)
        )
    }

    private fun onError(error: Throwable) {
        // Moving to Error means that a second error for the same load is ignored, so each load
        // reports at most one error timing.
        val loadingState = state as? HomeworkDetectionResultLoaderStateLoading ?: return
        state = HomeworkDetectionResultLoaderStateError(error)
        listener?.onError()
        histogramRecorder.reportTimingMs(
            MainHistogramId.IMAGE_SEARCH_DETECTED_OBJECT_CLICK_ERROR_TIME,
            TimeUnit.NANOSECONDS.toMillis(SystemClock.elapsedRealtimeNanos() - loadingState.startTimeNanos)
        )
    }
}
