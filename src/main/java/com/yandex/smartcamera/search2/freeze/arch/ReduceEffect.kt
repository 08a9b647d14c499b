/*
 * Reports a blind analytics event for a captured freeze state when invoked, and emits nothing into
 * the collector. For SHOW it derives an image source from the state subtype and logs it with the
 * selected marker id. For UP, DOWN and HIDE it turns the state into a bottom sheet change through
 * the feature and logs that change's params, each under its own event name.
 */
package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcam.imageutils.ImageSource
import com.yandex.smartcamera.search2.analytics.SearchV2Analytics
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature.State
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature.State.Error
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature.State.ImageState
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature.State.NoImage
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature.State.PendingImage.PendingBitmapImage
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature.State.PendingImage.PendingImageGallery
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature.State.PendingImage.PendingImageRealtime
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature.State.PendingImage.PendingMultimodalSuggest
import kotlinx.coroutines.flow.FlowCollector

class ReduceEffect(
    private val feature: FreezeFeature,
    state: State,
    private val event: BlindEvent,
) : suspend (FlowCollector<Any>) -> Unit {

    private val state = state

    override suspend fun invoke(sink: FlowCollector<Any>) {
        // The apply scope lets logsProvider be resolved on feature.analytics.
        feature.analytics.apply {
            when (event) {
                // The when over state is exhaustive. Bitmap, error and no-image states give a null
                // source, and that null is still reported.
                BlindEvent.SHOW -> when (state) {
                    is PendingImageRealtime -> state.image.source
                    is ImageState -> state.image.source
                    // Maps the origin of the gallery image to its analytics source
                    is PendingImageGallery -> when (state.searchImage.from.ordinal) {
                        // This relies on the declaration order of the origin enum: ordinal 0 or 2
                        // gives GALLERY and 4 gives SCREENSHOT, for example. Reordering or
                        // inserting entries changes the reported source, and any ordinal above 6
                        // throws.
                        0, 2 -> ImageSource.GALLERY
                        1 -> ImageSource.SHARE
                        3 -> ImageSource.HISTORY
                        4 -> ImageSource.SCREENSHOT
                        5 -> ImageSource.HUAWEI
                        6 -> ImageSource.SEARCH_FLOW
                        else -> throw NoWhenBranchMatchedException()
                    }
                    is PendingMultimodalSuggest -> ImageSource.MULTIMODAL_SUGGEST
                    is PendingBitmapImage, is Error, NoImage -> null
                }.let { source ->
                    val selectedMarkerId = state.selectedMarkerId
                    logsProvider.reportEvent("IMAGE_SEARCH_SMART_BLIND_SHOW") {
                        param(source, "source")
                        param(selectedMarkerId, "slider_state_show_from")
                    }
                }

                BlindEvent.UP -> {
                    // The change is built from the state given at construction, so the logged
                    // change reflects that snapshot and not any later state.
                    val change = feature.toBottomSheetStateChangeEvent(state)
                    logsProvider.reportEvent("IMAGE_SEARCH_SMART_BLIND_UP") {
                        SearchV2Analytics.toEventParams(change, this)
                    }
                }

                BlindEvent.DOWN -> {
                    val change = feature.toBottomSheetStateChangeEvent(state)
                    logsProvider.reportEvent("IMAGE_SEARCH_SMART_BLIND_DOWN") {
                        SearchV2Analytics.toEventParams(change, this)
                    }
                }

                BlindEvent.HIDE -> {
                    val change = feature.toBottomSheetStateChangeEvent(state)
                    logsProvider.reportEvent("IMAGE_SEARCH_SMART_BLIND_HIDE") {
                        SearchV2Analytics.toEventParams(change, this)
                    }
                }
            }
        }
    }

    /**
     * Selects which of the four blind event names is reported.
     */
    enum class BlindEvent { SHOW, UP, DOWN, HIDE }
}
