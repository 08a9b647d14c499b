/*
 * Collapses the bottom sheet smoothly on every emitted details state, whatever the value, through
 * the searcher's report manager.
 */
package com.yandex.browser.lib.slidepanel.details

import com.yandex.browser.lib.slidepanel.details.bottomsheet.BottomSheetStateController
import com.yandex.browser.longtap.WebSearcher

import kotlinx.coroutines.flow.FlowCollector

internal class DetailsViewStateCollector(
    private val searcher: WebSearcher,
) : FlowCollector<DetailsViewState> {

    override suspend fun emit(value: DetailsViewState) {
        // The report manager must be a BottomSheetStateController, or this cast throws
        // ClassCastException.
        val controller = searcher.mSearchReportManager as BottomSheetStateController
        controller.smoothCollapse(TriggerReason.LEAVE_ANIMATION)
    }
}
