/*
 * A suspended effect that reports one input-dialog event with details taken from an ImageState
 * captured when the effect was built. The logged values are therefore those of that moment, not of
 * when the effect runs. classId picks the event: 0 and 1 describe the input screen, while 2 to 4
 * describe the query text field and need only the selected tab. The collector is not used.
 */
package com.yandex.smartcamera.search2.freeze.search

import androidx.pdf.compose.PdfEditorClickAction
import com.yandex.browser.dropoldcache.TipSlideFactory
import com.yandex.smartcamera.search2.analytics.PdfToolbarEvent0
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature
import kotlinx.coroutines.flow.FlowCollector

class InputDialogStateAnalytics(
    private val feature: MultimodalFreezeAnalyticsFeature,
    private val state: FreezeFeature.State.ImageState,
    private val classId: Int
) : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>) {
        when (classId) {
            // Reports the screen opening with the typed text, currentCbirId, tab, search suggests
            // and source. multimodalInputState must be non-null here, or the !! throws
            // NullPointerException.
            0 -> {
                val analyticsFeature = feature
                analyticsFeature.searchV2Analytics.logsProvider.reportEvent(
                    "SMARTCAMERA_SEARCH_MM_QUERY_TEXT_INPUT_SCREEN_OPEN",
                    TipSlideFactory(
                        state.multimodalInputState!!.inputState.text,
                        state.searchState.currentCbirId,
                        state.selectedTab,
                        state.multimodalInputState!!.inputState.searchSuggests,
                        state.multimodalInputState!!.source,
                    )
                )
            }
            // Like the branch above, this one requires a non-null multimodalInputState.
            1 -> {
                val analyticsFeature = feature
                analyticsFeature.searchV2Analytics.logsProvider.reportEvent(
                    "SMARTCAMERA_SEARCH_MM_QUERY_TEXT_INPUT_SCREEN_VOICE_BTN_TAP",
                    PdfEditorClickAction(
                        state.selectedTab,
                        state.multimodalInputState!!.source,
                        17,
                    )
                )
            }
            // The three text field events share PdfToolbarEvent0 and differ only in the number
            // passed with the tab: the close button passes 2, a field tap 0 and the voice button
            // 1.
            2 -> {
                feature.searchV2Analytics.logsProvider.reportEvent(
                    "SMARTCAMERA_SEARCH_MM_QUERY_TEXT_FIELD_CLOSE_BTN_TAP",
                    PdfToolbarEvent0(state.selectedTab, 2)
                )
            }
            3 -> {
                feature.searchV2Analytics.logsProvider.reportEvent(
                    "SMARTCAMERA_SEARCH_MM_QUERY_TEXT_FIELD_TAP",
                    PdfToolbarEvent0(state.selectedTab, 0)
                )
            }
            else -> {
                feature.searchV2Analytics.logsProvider.reportEvent(
                    "SMARTCAMERA_SEARCH_MM_QUERY_TEXT_FIELD_VOICE_BTN_TAP",
                    PdfToolbarEvent0(state.selectedTab, 1)
                )
            }
        }
    }
}
