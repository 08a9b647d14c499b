package com.yandex.smartcamera.search.multimodal

import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcamera.search.SearchApiResponse
import com.yandex.smartcamera.search.detection.DetectionResultLoader
import kotlinx.coroutines.flow.StateFlow

/**
 * Multimodal search in the search mode: the facade and the results view controller report results
 * and back presses to it and ask whether it intercepts loading or selection.
 */
interface MultimodalFeatureController {
    val tab: StateFlow<*>

    val canGoBack: Boolean

    fun interceptSearchResult(request: DetectionResultLoader.Request, response: SearchApiResponse?): Boolean

    fun isActive(): Boolean

    fun isInterceptSelection(): Boolean

    fun isInterceptingLoad(): Boolean

    fun multimodalButtonClicked()

    fun onBackPressed()

    fun onNewImage(image: WrappedImage)

    fun onResultsClosed()

    fun onResultsLoading()

    fun onResultsShown(resultsState: DetectionResultLoader.State.Loaded?)

    fun openMultimodalDialog()

    fun showWebResultsButtonClicked(resultsState: Map<*, *>)
}
