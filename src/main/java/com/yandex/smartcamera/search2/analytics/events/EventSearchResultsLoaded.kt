/*
 * Loads search results into one of two result views and keeps that view's bottom margin in line
 * with the screen. Its untyped fields hold plain event values under the first constructor, while
 * the second constructor reuses them for a host, a view factory, an inset source, the web results
 * view and a lazy dimension. load chooses a ResultViewType from the query and the response and
 * sends control to loadWeb or loadNativeNeuroView. Each of those stores its view in bbox, shows it
 * through the host's setContent, recomputes the margin, then runs that view's loader and maps
 * success to a LoadResult. The load paths and updateBottomMargin cast fields to the types that
 * only the second constructor stores.
 */
package com.yandex.smartcamera.search2.analytics.events

import android.view.ViewGroup
import com.google.crypto.tink.subtle.PrfHmacJce
import com.yandex.browser.tabs.BaseAndroidViewsTabControllerExternalSyntheticLambda0 as BaseAndroidViewsTabControllerLambda
import com.yandex.div.DivPaddingModifier
import com.yandex.smartcam.view.doOnApplyWindowInsets
import com.yandex.payment.sdk.di.modules.XFlagsModuleLambda
import com.yandex.quark.utils.dependency.Dependency
import com.yandex.smartcam.imageutils.ImageSource
import com.yandex.smartcam.resultview.ResultsView
import com.yandex.smartcam.util.dimenLazy
import com.yandex.smartcamera.multimodal.gpt.GptResultsView
import com.yandex.smartcamera.search.MultimodalType as SearchMultimodalType
import com.yandex.smartcamera.search.SearchApiResponse
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.detection.SearchResultRequestParams
import com.yandex.smartcamera.search.detection.webview.WebViewResultsView
import com.yandex.smartcamera.search.multimodal.LoadResult
import com.yandex.smartcamera.search.multimodal.ResultViewType
import com.yandex.smartcamera.search.multimodal.SearchResultsViewWrapperContentChangedListener
import com.yandex.smartcamera.search2.Tab
import com.yandex.smartcamera.search2.data.Box
import com.yandex.smartcamera.search2.data.MultimodalType
import com.yandex.xplat.xflags.FlagsLogger
import com.yandex.yazeka.R
import kotlinx.coroutines.CoroutineScope

class EventSearchResultsLoaded {
    @JvmField val imageSource: Any?
    @JvmField val cbirId: Any?
    @JvmField val isCrop: Boolean
    @JvmField val markerId: Any?
    @JvmField val text: Any?
    @JvmField val regionId: Any?
    @JvmField var bbox: Any?
    @JvmField val tabs: Any?
    @JvmField val multimodalType: Any?
    @JvmField var blindType: Int = 0
    @JvmField var selectedTab: Any? = null
    @JvmField var webViewUrl: Any? = null

    /**
     * Stores the event values unchanged; the view logic below expects other contents in these
     * fields.
     */
    constructor(
        imageSource: ImageSource,
        cbirId: String,
        markerId: String,
        bbox: Box?,
        text: String?,
        blindType: Int,
        tabs: List<String>?,
        selectedTab: Tab?,
        isCrop: Boolean,
        regionId: String?,
        webViewUrl: String?,
        multimodalType: MultimodalType?
    ) {
        this.imageSource = imageSource
        this.cbirId = cbirId
        this.markerId = markerId
        this.bbox = bbox
        this.text = text
        this.blindType = blindType
        this.tabs = tabs
        this.selectedTab = selectedTab
        this.isCrop = isCrop
        this.regionId = regionId
        this.webViewUrl = webViewUrl
        this.multimodalType = multimodalType
    }

    /**
     * bbox starts as the web results view, so updateBottomMargin has a ResultsView to measure
     * before any load runs.
     */
    constructor(
        imageSource: PrfHmacJce,
        markerId: BaseAndroidViewsTabControllerLambda,
        text: Dependency,
        cbirId: WebViewResultsView,
        regionId: CoroutineScope,
        isCrop: Boolean
    ) {
        this.imageSource = imageSource
        this.cbirId = cbirId
        this.isCrop = isCrop
        this.markerId = markerId
        this.text = text
        this.regionId = regionId
        bbox = cbirId
        // Read lazily, on the first updateBottomMargin call, as the request preview height.
        tabs = cbirId.view.context.dimenLazy(R.dimen.smartcamera_multimodal_request_preview_view_height)
        // The listener is added to the list held in the host's key, so the host can call back into
        // this object when content changes.
        multimodalType = SearchResultsViewWrapperContentChangedListener(this, 1)
        @Suppress("UNCHECKED_CAST")
        (imageSource.key as ArrayList<Any?>).add(multimodalType)
        (bbox as ResultsView).view.doOnApplyWindowInsets(XFlagsModuleLambda(this, 8))
    }

    // The GPT results view is created on first use and cached in webViewUrl.
    private val gptResultsView: GptResultsView
        get() {
            // webViewUrl serves as the cache slot here, so the factory runs only while it is null.
            var view = webViewUrl as GptResultsView?
            if (view == null) {
                // markerId is invoked as a factory for the GPT view.
                view = (markerId as BaseAndroidViewsTabControllerLambda).invoke() as GptResultsView
                webViewUrl = view
            }
            return view
        }

    suspend fun load(
        deviceInfo: FlagsLogger,
        webViewId: String?,
        webResultsSecretKey: String?,
        webResultsUrlReplaceRegex: String?,
        detectedObject: DetectedObject,
        searchApiResponse: SearchApiResponse,
        query: String?,
        webViewParams: Map<String, String?>,
        loadBeforeModification: Boolean
    ): Result<LoadResult> {
        // This path skips type selection: it always uses Main, drops webViewId and forwards the
        // caller's params unchanged.
        if (loadBeforeModification) {
            return loadWeb(
                deviceInfo,
                null,
                webResultsSecretKey,
                webResultsUrlReplaceRegex,
                detectedObject,
                query,
                webViewParams,
                ResultViewType.Main
            )
        }
        // A null or blank query always gives Main; otherwise, for example, query "cat" with a
        // Generative response gives Generative, and Navigation also falls back to Main.
        val resultViewType: ResultViewType = if (!query.isNullOrBlank()) {
            when (searchApiResponse.multimodalType) {
                null -> ResultViewType.Main
                SearchMultimodalType.Generative -> ResultViewType.Generative
                SearchMultimodalType.Instruct -> ResultViewType.Instruct
                is SearchMultimodalType.Navigation -> ResultViewType.Main
            }
        } else {
            ResultViewType.Main
        }
        return when (resultViewType) {
            ResultViewType.Generative -> {
                // Crop requests use the web view with id "neurosearch", and the only params are
                // neuro_prompt set to the query; the caller's webViewParams are dropped.
                if (isCrop) {
                    loadWeb(
                        deviceInfo,
                        "neurosearch",
                        webResultsSecretKey,
                        webResultsUrlReplaceRegex,
                        detectedObject,
                        query,
                        mapOf("neuro_prompt" to query),
                        resultViewType
                    )
                } else {
                    loadNativeNeuroView(searchApiResponse, query, resultViewType)
                }
            }
            ResultViewType.Instruct -> {
                // Each value becomes its string form and null values stay null; a missing map
                // gives no params.
                val viewParams = searchApiResponse.viewParameters
                    ?.map { (key, value) -> key to value?.toString() }
                    ?.toMap()
                    ?: emptyMap()
                loadWeb(
                    deviceInfo,
                    null,
                    webResultsSecretKey,
                    webResultsUrlReplaceRegex,
                    detectedObject,
                    query,
                    viewParams,
                    resultViewType
                )
            }
            // Main sends a null query and no params, so the caller's query and webViewParams do
            // not reach the request.
            ResultViewType.Main -> loadWeb(
                deviceInfo,
                webViewId,
                webResultsSecretKey,
                webResultsUrlReplaceRegex,
                detectedObject,
                null,
                emptyMap(),
                resultViewType
            )
        }
    }

    suspend fun loadNativeNeuroView(searchApiResponse: SearchApiResponse, query: String?, viewType: ResultViewType): Result<LoadResult> {
        // bbox must point at the GPT view before updateBottomMargin, which measures whatever bbox
        // holds.
        bbox = gptResultsView
        (imageSource as PrfHmacJce).setContent(2, gptResultsView.gptContainerView)
        updateBottomMargin()
        val loader = gptResultsView.loader
        // Success becomes a LoadResult with no second value; a failure passes through unchanged.
        return loader.load(DivPaddingModifier(searchApiResponse.cbirId, query, 6))
            .map { LoadResult(viewType, null) }
    }

    // Keeps the results view above the request preview and the bottom inset.
    fun updateBottomMargin() {
        val view = (bbox as ResultsView).view
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // Example: a 120 px preview height and blindType 0 give an offset of 120.
        val offset = ((tabs as Lazy<*>).value as Number).toInt() + blindType
        // The inset status is added as a float and truncated toward zero: a status of 48.5 with
        // offset 120 gives 168.
        val margin = (((text as Dependency).status.value as Number).toFloat() + offset).toInt()
        // A negative status can push the sum below zero, for example -200 + 120 = -80, which is
        // raised to blindType.
        layoutParams.bottomMargin = margin.coerceAtLeast(blindType)
        // Assigning the params back makes the view request a new layout with the margin applied.
        view.layoutParams = layoutParams
    }

    suspend fun loadWeb(
        deviceInfo: FlagsLogger,
        webViewId: String?,
        webResultsSecretKey: String?,
        webResultsUrlReplaceRegex: String?,
        detectedObject: DetectedObject,
        query: String?,
        webViewParams: Map<String, String?>,
        viewType: ResultViewType
    ): Result<LoadResult> {
        val resultsView = cbirId as WebViewResultsView
        bbox = resultsView
        (imageSource as PrfHmacJce).setContent(1, resultsView.view)
        updateBottomMargin()
        // Copying keeps the caller's map unmodified, and LinkedHashMap keeps the insertion order
        // of the params.
        val mutableMap: MutableMap<String, String?> = LinkedHashMap(webViewParams)
        if (isCrop) {
            // Overwrites any value the caller passed under this key.
            mutableMap["appsearch_show_neuro"] = "1"
        }
        // If registeredFlags is present, the exposed flag logs and metrica environment are sent as
        // null, so only one of these sources goes into the request.
        val registeredFlags = deviceInfo.registeredFlags as String?
        val exposedFlagLogs = if (registeredFlags == null) deviceInfo.exposedFlagLogs as String? else null
        val metricaEnvironment = if (registeredFlags == null) deviceInfo.metricaEnvironment as String? else null
        val serializer = deviceInfo.serializer as String?
        val requestParams = SearchResultRequestParams(
            registeredFlags,
            exposedFlagLogs,
            metricaEnvironment,
            serializer,
            webViewId,
            webResultsSecretKey,
            detectedObject.cropSessionId,
            webResultsUrlReplaceRegex,
            detectedObject.params,
            query,
            mutableMap
        )
        // On success the loader's value goes into LoadResult together with the chosen view type; a
        // failure is passed on as is.
        return resultsView.loader.load(requestParams).map { LoadResult(viewType, it) }
    }
}
