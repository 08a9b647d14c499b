package com.yandex.smartcamera.search.multimodal

import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcamera.search.SearchApiResponse
import com.yandex.smartcamera.search.detection.DetectionResultLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Used while multimodal search is off: every callback does nothing, every query returns false and
 * the tab never changes from null.
 */
class MultimodalFeatureControllerStub : MultimodalFeatureController, MultimodalJavascriptInterface {
    override val tab: StateFlow<*> = MutableStateFlow(null)

    override val canGoBack: Boolean
        get() = false

    override fun interceptSearchResult(request: DetectionResultLoader.Request, response: SearchApiResponse?): Boolean = false

    override fun isActive(): Boolean = false

    override fun isInterceptSelection(): Boolean = false

    override fun isInterceptingLoad(): Boolean = false

    override fun multimodalButtonClicked() {}

    override fun onBackPressed() {}

    override fun onNewImage(image: WrappedImage) {}

    override fun onResultsClosed() {}

    override fun onResultsLoading() {}

    override fun onResultsShown(resultsState: DetectionResultLoader.State.Loaded?) {}

    override fun openMultimodalDialog() {}

    override fun showWebResultsButtonClicked(resultsState: Map<*, *>) {}

    override fun inject(listener: MultimodalJsListener) {}

    override fun sendNeuroPrompt(prompt: String?) {}

    companion object {
        /** The stub holds no state, so one instance serves every caller. */
        @JvmField
        val INSTANCE = MultimodalFeatureControllerStub()
    }
}
