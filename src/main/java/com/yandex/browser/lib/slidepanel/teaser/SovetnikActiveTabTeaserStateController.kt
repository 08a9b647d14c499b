/*
 * Gives the teaser state of the active tab by looking up its id in a per-tab teaser map, falling
 * back to Hidden.
 */
package com.yandex.browser.lib.slidepanel.teaser

import com.yandex.browser.lib.slidepanel.tab.ActiveTabIdProvider
import com.yandex.browser.lib.slidepanel.tab.elements.TabUiElementsStateController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class SovetnikActiveTabTeaserStateController(
    tabUiElementsStateController: TabUiElementsStateController,
    tabIdProvider: ActiveTabIdProvider
) {

    val state: Flow<TeaserViewState> = combine(
        tabIdProvider.state,
        tabUiElementsStateController.teaserState
    ) { tabId, tabIdToTeaserState ->
        tabId?.let { tabIdToTeaserState[it] } ?: `TeaserViewState$Hidden`.INSTANCE
    }
}
