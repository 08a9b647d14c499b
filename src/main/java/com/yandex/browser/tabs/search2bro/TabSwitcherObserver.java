package com.yandex.browser.tabs.search2bro;

import com.yandex.browser.tabs.TabSwitcherListener;

/**
 * Keeps the view controller's tab-switcher flag in step with the tab manager and re-derives the
 * controls' visibility on each change.
 */
final class TabSwitcherObserver implements TabSwitcherListener {
    private final Search2BroBrowserControlsViewController mController;

    TabSwitcherObserver(Search2BroBrowserControlsViewController controller) {
        mController = controller;
    }

    @Override
    public void onTabSwitcherActivate() {
        mController.mIsTabSwitcherShown = true;
        mController.updateControlsVisibility();
    }

    @Override
    public void onTabSwitcherDeactivate() {
        mController.mIsTabSwitcherShown = false;
        mController.updateControlsVisibility();
    }
}
