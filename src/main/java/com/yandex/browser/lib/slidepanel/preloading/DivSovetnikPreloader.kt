/*
 * Schedules web page preloads for panel content and tracks each one in a shared map. preload()
 * launches doPreload on the UI scope. doPreload rewrites and sorts the URI, skips a request
 * already tracked and releases earlier preloads with the same id. For CommonEcom or SlidePanel it
 * then builds PreloadParams and hands them to the scheduler. PreloaderCallback reads the same map
 * and drops the entry on error, cancel or claim. Prerender and claim events are logged to the main
 * reporter, and other contexts are either reported as unsupported or ignored.
 */
package com.yandex.browser.lib.slidepanel.preloading

import android.net.Uri
import com.yandex.browser.jetweb.PreloadParams
import com.yandex.browser.jetweb.PreloadStatusCallback
import com.yandex.browser.jetweb.WebPagePreloadScheduler
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver
import com.yandex.browser.lib.slidepanel.state.ContentContext
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.report.ReportManager
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch

/** Предзагрузчик данных div_sovetnik. */
internal class DivSovetnikPreloader @Inject constructor(
    private val webPagePreloadScheduler: Provider<WebPagePreloadScheduler>,
    private val darkTheme: DarkTheme,
    private val uriModifiersController: UriModifiersController,
    uiScope: ActivityCoroutineScope,
    private val errorReporterResolver: ErrorReporterResolver,
    paymentKitFactory: PaymentKitFactory,
) {
    /**
     * Stores the injected ActivityCoroutineScope as a UiScope, and preload() launches every
     * doPreload on it.
     */
    internal val uiScope: UiScope = uiScope

    /**
     * Tracks active preloads keyed by the whole request (id, URI, headers, context). An entry is
     * added just before scheduling and removed by the callback on error, cancel or claim.
     */
    internal val preloads = mutableMapOf<PreloadRequest, PreloadParams>()

    /**
     * Returns at once, because the work runs in a coroutine on uiScope, so callers get no result
     * or failure from this call.
     */
    fun preload(request: PreloadRequest) {
        uiScope.launch {
            doPreload(
                request = request
            )
        }
    }

    private suspend fun doPreload(
        request: PreloadRequest
    ) {
        // The modified, sorted URI is what gets preloaded. The duplicate check below compares the
        // request, which still holds the caller's original URI.
        var uri = uriModifiersController.tryModify(request.uri)
        uri = uri.sortQueryParameters()
        //Если предзагрузка уже запущена, то она не будет запускаться повторно
        if (request in preloads) {
            return
        }
        //Ищем и отменяем предыдущие предзагрузки с тем же id
        val prevPreloadings = preloads.filterKeys { it.id == request.id }.takeIf { it.isNotEmpty() }
        if (prevPreloadings != null) {
            for (preload in prevPreloadings.values) {
                webPagePreloadScheduler.get().release(preload.uri)
            }
        }

        // Only CommonEcom and SlidePanel produce a preload. Every other listed context is reported
        // as unsupported to the reporter resolved for that context.
        when (request.context) {
            ContentContext.CommonEcom,
            ContentContext.SlidePanel -> {
                val params = PreloadParams(
                    uri = uri,
                    extraHeaders = HashMap<String, String>().apply {
                        request.extraHeaders?.let { putAll(it) }
                    },
                    isDarkTheme = darkTheme.isEnabledForWebContents(),
                    prerenderMatcher = EcomCustomPrerenderMatcher(),
                    callback = PreloaderCallback(request),
                )
                // The request is recorded before scheduling, so a repeat of the same request while
                // this preload is tracked returns early at the check above.
                preloads[request] = params
                webPagePreloadScheduler.get().preload(params)
            }
            ContentContext.Empty,
            ContentContext.Protect,
            ContentContext.Reviews,
            ContentContext.SplitDetails,
            ContentContext.FeedProductDetails,
            ContentContext.FeedRythmCardProducts,
            ContentContext.Plus,
            ContentContext.ProSubscriptionPromoCheckout -> {
                errorReporterResolver.resolve(request.context).reportError(
                    "Unsupported content context for preloading: ${request.context}"
                )
            }
        }
    }

    /**
     * Data class equality over all four fields is what the preloads map and the duplicate check
     * rely on. Two requests that differ only in headers count as distinct.
     */
    data class PreloadRequest(
        val id: String,
        val uri: Uri,//url предзагрузки
        val extraHeaders: Map<String, String>?,//headers предзагрузки
        val context: ContentContext
    )

    /**
     * Declared inner so it can remove its request from the enclosing preloads map. One instance is
     * created for each scheduled request.
     */
    private inner class PreloaderCallback(val request: PreloadRequest) :
        PreloadStatusCallback {
        /**
         * Logs a prerender success event only for CommonEcom and SlidePanel and leaves the entry
         * in preloads.
         */
        override fun onPagePrerenderFinished(params: PreloadParams) {
            val analyticsEventName: String
            val analyticsParams: Map<String, Any?>
            when (request.context) {
                ContentContext.CommonEcom -> {
                    analyticsEventName = "ecom prerendering success"
                    analyticsParams = buildMap {
                        put("id", request.id)
                        put("url", params.uri.toString())
                        params.extraHeaders?.let { put("extra headers", it) }
                    }
                }
                ContentContext.SlidePanel -> {
                    analyticsEventName = "slide panel prerendering success"
                    analyticsParams = buildMap {
                        put("id", request.id)
                        put("url", params.uri.toString())
                        params.extraHeaders?.let { put("extra headers", it) }
                    }
                }
                ContentContext.Empty,
                ContentContext.Protect,
                ContentContext.Reviews,
                ContentContext.SplitDetails,
                ContentContext.FeedProductDetails,
                ContentContext.FeedRythmCardProducts,
                ContentContext.Plus,
                ContentContext.ProSubscriptionPromoCheckout -> return
            }
            ReportManager.getReporter("main").logEvent(analyticsEventName, analyticsParams)
        }

        /**
         * Drops the entry first, so the same request can be preloaded again, then reports the
         * error with the headers and the URI.
         */
        override fun onPagePreloadError(params: PreloadParams) {
            preloads.remove(request)
            errorReporterResolver.resolve(request.context).reportError(
                message = "Preloading error",
                metricaData = mapOf(
                    "extra headers" to params.extraHeaders,
                ),
                url = params.uri.toString(),
            )
        }

        /**
         * Cancellation only clears the entry and reports nothing.
         */
        override fun onPagePreloadCancelled(params: PreloadParams) {
            preloads.remove(request)
        }

        /**
         * A claimed preload leaves the map the same way an errored one does. It then logs a used
         * event under the same context rules as prerender success.
         */
        override fun onPageWasClaimed(params: PreloadParams) {
            preloads.remove(request)
            val analyticsEventName: String
            val analyticsParams: Map<String, Any?>
            when (request.context) {
                ContentContext.CommonEcom -> {
                    analyticsEventName = "ecom preloading used"
                    analyticsParams = buildMap {
                        put("id", request.id)
                        put("url", params.uri.toString())
                        params.extraHeaders?.let { put("extra headers", it) }
                    }
                }
                ContentContext.SlidePanel -> {
                    analyticsEventName = "slide panel preloading used"
                    analyticsParams = buildMap {
                        put("id", request.id)
                        put("url", params.uri.toString())
                        params.extraHeaders?.let { put("extra headers", it) }
                    }
                }
                ContentContext.Empty,
                ContentContext.Protect,
                ContentContext.Reviews,
                ContentContext.SplitDetails,
                ContentContext.FeedProductDetails,
                ContentContext.FeedRythmCardProducts,
                ContentContext.Plus,
                ContentContext.ProSubscriptionPromoCheckout -> return
            }
            ReportManager.getReporter("main").logEvent(analyticsEventName, analyticsParams)
        }
    }
}
