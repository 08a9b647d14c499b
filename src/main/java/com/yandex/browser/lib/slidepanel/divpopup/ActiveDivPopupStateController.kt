/*
 * Exposes the active tab's div popup view state as a StateFlow that starts as HIDDEN. On
 * construction it launches a coroutine in the tab scope that combines the active tab id, the
 * per-tab popup map and the tab screen state, and publishes each result from toActiveTabState.
 */
package com.yandex.browser.lib.slidepanel.divpopup

import com.yandex.browser.lib.slidepanel.tab.ActiveTabIdProvider
import com.yandex.browser.lib.slidepanel.tab.TabScreenState
import com.yandex.browser.lib.slidepanel.tab.elements.TabUiElementsStateController
import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.longtap.WebSearcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ActiveDivPopupStateController(
    private val elementsStateController: TabUiElementsStateController,
    private val activeTabIdProvider: ActiveTabIdProvider,
    scope: TabCoroutineScope,
    private val tabScreenStateController: WebSearcher
) {

    internal val _state: MutableStateFlow<DivPopupViewState> =
        MutableStateFlow(`DivPopupViewState$Companion`.HIDDEN)

    val state: StateFlow<DivPopupViewState> = _state

    init {
        scope.launch {
            initPresenterState()
        }
    }

    private suspend fun initPresenterState() {
        // combine emits only after all three flows have produced a value, then re-runs
        // toActiveTabState on any change; e.g. the screen turning INVISIBLE yields HIDDEN even
        // when the map holds a popup for that tab.
        combine(
            activeTabIdProvider.state,
            elementsStateController.divPopupState,
            tabScreenStateController.mTabScopedGroup as StateFlow<TabScreenState>,
            ::toActiveTabState
        ).collect { viewState ->
            _state.emit(viewState)
        }
    }
}
