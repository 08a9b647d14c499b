/*
 * Groups the dependencies for tab group status reporting: the tab group controller, the navigation
 * controller, the tab count provider, the sync manager provider and an optional cloudy state
 * provider. The constructor only stores what it is given.
 */
package com.yandex.browser.report;

import com.yandex.browser.lib.tab.TabCountProvider;
import com.yandex.browser.lib.tab.impl.group.TabGroupControllerImpl;
import com.yandex.browser.tabs.navigation.TabNavigationController;
import com.yandex.yatagan.Optional;

import javax.inject.Provider;

public final class TabGroupsStatusReporter {
    public final TabGroupControllerImpl tabGroupController;
    public final TabNavigationController tabNavigationController;
    public final TabCountProvider tabCountProvider;
    /**
     * This is kept as a Provider, so the sync manager is obtained only when get is called.
     */
    public final Provider syncManager;
    public final Optional cloudyStateProvider;

    public TabGroupsStatusReporter(TabGroupControllerImpl tabGroupController,
            TabNavigationController tabNavigationController,
            TabCountProvider tabCountProvider,
            Provider syncManager,
            Optional cloudyStateProvider) {
        this.tabGroupController = tabGroupController;
        this.tabNavigationController = tabNavigationController;
        this.tabCountProvider = tabCountProvider;
        this.syncManager = syncManager;
        this.cloudyStateProvider = cloudyStateProvider;
    }
}
