/*
 * Keeps per-tab web UI state keyed by tab id, in insertion order. A tab's entry is dropped once
 * the tab model reports that tab destroyed.
 */
package com.yandex.browser.alice.webui.state;

import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.model.TabModelObservable$Observer;
import com.yandex.browser.tabs.navigation.TabModelObservableAdapter;

import java.util.LinkedHashMap;
import java.util.UUID;

public final class AliceWebUiStateController {
    /**
     * Only removal happens in this class, and the map is public. Removing an id with no entry
     * leaves the map unchanged.
     */
    public final LinkedHashMap<UUID, AliceWebUiState> stateMap;

    public AliceWebUiStateController(TabModelObservableAdapter tabModelObservableAdapter) {
        this.stateMap = new LinkedHashMap<>();
        tabModelObservableAdapter.addObserver(new TabModelObservable$Observer() {
            @Override
            public final void onTabDestroyed(TabController tabController) {
                UUID tabId = tabController.getTabId();
                AliceWebUiStateController.this.stateMap.remove(tabId);
            }
        }, true);
    }
}
