package com.yandex.browser.tabs.controls;

import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.SearchTabArgs;
import com.yandex.browser.tabs.navigation.TabModelObserver;

/**
 * Resolves the type of each newly activated tab; observers hear only a real change.
 */
public final class TabTypeController$TabObserver extends TabModelObserver {
    public final TabTypeController controller;

    public TabTypeController$TabObserver(TabTypeController controller) {
        this.controller = controller;
    }

    @Override
    public final void onTabActivated(BaseTabController tab, SearchTabArgs searchTabArgs) {
        TabTypeController$TabType tabType = TabTypeResolver.resolveTabType(tab);
        if (controller.mActiveTabType != tabType) {
            controller.mActiveTabType = tabType;
            controller.notifyObservers(tab);
        }
    }
}
