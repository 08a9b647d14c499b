/*
 * Expands the searcher for a combined state pair only when details are loading or visible and the
 * confirmation is hidden. Every other pair is ignored.
 */
package com.yandex.browser.lib.slidepanel.details

import com.yandex.browser.lib.slidepanel.details.confirm.ConfirmationViewState
import com.yandex.browser.lib.slidepanel.details.confirm.`ConfirmationViewState$Visible`
import com.yandex.browser.lib.slidepanel.details.confirm.`ConfirmationViewState$Hidden`
import com.yandex.browser.longtap.WebSearcher

import kotlinx.coroutines.flow.FlowCollector

internal class PairStateCollector(
    private val searcher: WebSearcher,
) : FlowCollector<Pair<DetailsViewState, ConfirmationViewState>> {

    override suspend fun emit(value: Pair<DetailsViewState, ConfirmationViewState>) {
        val (detailsState, confirmationState) = value
        // For example, (Visible, Hidden) calls expand with the visible state. (Loading, Visible)
        // and (Hidden, anything) do nothing.
        when (detailsState) {
            is DetailsViewState.Hidden -> Unit
            is DetailsViewState.Loading, is DetailsViewState.Visible -> when (confirmationState) {
                is `ConfirmationViewState$Visible` -> Unit
                is `ConfirmationViewState$Hidden` -> searcher.expand(detailsState)
            }
        }
    }
}
