/*
 * Pairs the latest details state with the latest confirmation state and passes each pair to a
 * PairStateCollector. start suspends until that collection ends.
 */
package com.yandex.browser.lib.slidepanel.details

import com.yandex.browser.lib.slidepanel.details.confirm.ConfirmationViewState
import com.yandex.browser.lib.slidepanel.details.confirm.DetailsConfirmationStateController
import com.yandex.browser.longtap.WebSearcher

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class FlowCombineStarter(
    private val searcher: WebSearcher,
) {

    suspend fun start() {
        // Both searcher fields must hold the controller types they are cast to, or start throws
        // before collecting.
        val detailsFlow = (searcher.mUrlLoader as ActiveDetailsStateController).state
        val confirmationFlow = (searcher.mSearchEnginesManagerWrapper as DetailsConfirmationStateController).state as Flow<ConfirmationViewState>
        val collector = PairStateCollector(searcher)
        // combine emits nothing until both flows have produced a value. After that, a change in
        // either flow emits a new pair with the other flow's latest value.
        detailsFlow
            .combine(confirmationFlow) { details: DetailsViewState, confirmation: ConfirmationViewState ->
                details to confirmation
            }
            .collect(collector)
    }
}
