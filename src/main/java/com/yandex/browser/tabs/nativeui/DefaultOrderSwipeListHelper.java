/*
 * Answers swipe-list queries straight from the tab model on every call and keeps no state of its
 * own.
 */
package com.yandex.browser.tabs.nativeui;

import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.tabs.navigation.TabModelAdapter;

import kotlin.sequences.SequencesKt;

public final class DefaultOrderSwipeListHelper implements SwipeListHelper {

    public final TabModelAdapter tabModel;

    public DefaultOrderSwipeListHelper(TabModelAdapter tabModel) {
        this.tabModel = tabModel;
    }

    @Override // com.yandex.browser.tabs.nativeui.SwipeListHelper
    public TabController get(TabGroupId tabGroupId, int index) {
        return tabModel.tabByIndex(tabGroupId, index);
    }

    @Override // com.yandex.browser.tabs.nativeui.SwipeListHelper
    public int indexOf(TabGroupId tabGroupId, TabController tabController) {
        // Scans the swipe-order sequence linearly and returns -1 when the tab is absent.
        return SequencesKt.indexOf(tabModel.swipeOrder(tabGroupId), tabController);
    }

    @Override // com.yandex.browser.tabs.nativeui.SwipeListHelper
    public int size(TabGroupId tabGroupId) {
        return tabModel.tabCount(tabGroupId);
    }
}
