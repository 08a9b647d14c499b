/*
 * Implements forward navigation and reload on top of the tab manager. Forward checks and moves go
 * through the navigation controller's active-tab holder. Reload uses the tab manager's own
 * active-tab holder and then tells every page reload listener.
 */
package com.yandex.browser.navigation;

import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.TabNavigationResult;

import java.util.Iterator;

public final class NavigationProvider implements Navigator {
    public final TabManager mTabManager;

    public NavigationProvider(TabManager tabManager) {
        this.mTabManager = tabManager;
    }

    @Override // com.yandex.browser.navigation.Navigator
    public final boolean canGoForward() {
        TabManager tabManager = this.mTabManager;
        TabController value = tabManager.mNavigationController.mActiveTab.value;
        boolean canGoForward = value != null && value.canGoForward();
        // With no active tab the result is false, whatever the view state height is.
        return canGoForward && tabManager.mViewStateController.height != 1;
    }

    @Override // com.yandex.browser.navigation.Navigator
    public final void goForward() {
        TabManager tabManager = this.mTabManager;
        TabController value = tabManager.mNavigationController.mActiveTab.value;
        boolean movedForward = value != null && value.tryGoForward();
        // Only a successful move counts as a content change. No tab, or a failed tryGoForward,
        // maps to NO_CHANGE and skips both notifications.
        TabNavigationResult goForward = movedForward ? TabNavigationResult.TAB_CONTENT_CHANGE : TabNavigationResult.NO_CHANGE;
        if (goForward != TabNavigationResult.NO_CHANGE) {
            tabManager.notifyTabsChanged();
            tabManager.notifyActiveTabTitle();
        }
    }

    @Override // com.yandex.browser.navigation.Navigator
    public final void reload() {
        TabManager tabManager = this.mTabManager;
        BaseTabController value = tabManager.mActiveTab.value;
        if (value != null) {
            value.reload();
            // Listeners are told only after reload() has been called on the tab, and only when an
            // active tab exists.
            Iterator iterator = tabManager.mPageReloadDispatcher.mReloadListeners.iterator();
            while (iterator.hasNext()) {
                ((PageReloadDispatcher$PageReloadListener) iterator.next()).onPageReloadStarted();
            }
        }
    }
}
