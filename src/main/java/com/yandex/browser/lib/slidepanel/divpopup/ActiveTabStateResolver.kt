package com.yandex.browser.lib.slidepanel.divpopup

import com.yandex.browser.lib.slidepanel.tab.TabScreenState

// Popup of the active tab, or hidden when there is no active tab or it has no popup for the current screen.
fun toActiveTabState(
    tabId: String?,
    viewState: Map<String, DivPopupViewState>,
    pageType: TabScreenState
): DivPopupViewState {
    if (tabId == null) return `DivPopupViewState$Companion`.HIDDEN
    return when (pageType) {
        // A tab with no map entry falls back to HIDDEN.
        TabScreenState.VISIBLE -> return viewState[tabId] ?: `DivPopupViewState$Companion`.HIDDEN
        // While the tab's screen is not shown the popup is hidden whatever the map holds.
        TabScreenState.INVISIBLE -> `DivPopupViewState$Companion`.HIDDEN
    }
}
