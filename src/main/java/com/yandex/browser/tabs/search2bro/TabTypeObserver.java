package com.yandex.browser.tabs.search2bro;

import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.controls.TabTypeController$TabType;
import com.yandex.browser.tabs.controls.TabTypeController$TabTypeObserver;

/**
 * Keeps the view controller's tab type current, as the visibility rules read it, and re-derives
 * the controls' visibility on each change.
 */
final class TabTypeObserver implements TabTypeController$TabTypeObserver {
    private final Search2BroBrowserControlsViewController mController;

    TabTypeObserver(Search2BroBrowserControlsViewController controller) {
        mController = controller;
    }

    @Override
    public void onTabTypeChanged(BaseTabController baseTabController, TabTypeController$TabType tabType) {
        mController.mTabType = tabType;
        mController.updateControlsVisibility();
    }
}
