/*
 * A suspended effect that reports a suggest tap on the input screen, built from the tapped action
 * and an ImageState captured at construction; the collector is unused. classId 0 handles
 * SuggestClicked, and any other value handles SearchSuggestClicked. The action is cast to match,
 * so a mismatched pair throws ClassCastException.
 */
package com.yandex.smartcamera.search2.freeze.search

import androidx.pdf.PdfSetAnnotationsRequest
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature
import kotlinx.coroutines.flow.FlowCollector

class InputDialogSuggestAnalytics(
    private val feature: MultimodalFreezeAnalyticsFeature,
    private val action: InputDialogFeature.Action,
    private val state: FreezeFeature.State.ImageState,
    private val classId: Int
) : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>) {
        when (classId) {
            // Both branches send the same event name and payload type with the tap index and
            // currentCbirId. They differ only in where the text comes from: the suggest's title
            // here, the action's text below.
            0 -> {
                val action = action as InputDialogFeature.Action.SuggestClicked
                feature.searchV2Analytics.logsProvider.reportEvent(
                    "SMARTCAMERA_SEARCH_MM_QUERY_TEXT_INPUT_SCREEN_SUGGEST_TAP",
                    PdfSetAnnotationsRequest(
                        action.suggest.title,
                        action.index,
                        state.searchState.currentCbirId,
                        10,
                    )
                )
            }
            else -> {
                val action = action as InputDialogFeature.Action.SearchSuggestClicked
                val analyticsFeature = feature
                analyticsFeature.searchV2Analytics.logsProvider.reportEvent(
                    "SMARTCAMERA_SEARCH_MM_QUERY_TEXT_INPUT_SCREEN_SUGGEST_TAP",
                    PdfSetAnnotationsRequest(
                        action.text,
                        action.index,
                        state.searchState.currentCbirId,
                        10,
                    )
                )
            }
        }
    }
}
