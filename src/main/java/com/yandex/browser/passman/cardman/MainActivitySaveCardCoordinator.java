/*
 * Once tab dependencies are created with native loaded, subscribes a tab observer to navigation
 * events. It then binds the save-card coordinator to the active tab's WebContents, or to null when
 * no tab is active.
 */
package com.yandex.browser.passman.cardman;

import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;

public final class MainActivitySaveCardCoordinator implements TabDependenciesCreateWithNative {

    public final TabNavigationEvents mTabNavigationEvents;
    public final ActiveTabHolder mActiveTab;
    public final CardmanSaveCardCoordinator mCardmanSaveCardCoordinator;

    public MainActivitySaveCardCoordinator(TabNavigationEvents tabNavigationEvents, ActiveTabHolder activeTab, CardmanSaveCardCoordinator cardmanSaveCardCoordinator) {
        mTabNavigationEvents = tabNavigationEvents;
        mActiveTab = activeTab;
        mCardmanSaveCardCoordinator = cardmanSaveCardCoordinator;
    }

    @Override
    public final void onTabDependenciesCreateWithNative() {
        // The observer receives this coordinator so later tab events can reach its fields.
        mTabNavigationEvents.addObserver(new MainActivitySaveCardCoordinator$TabObserver(this), true);
        BaseTabController currentTab = mActiveTab.value;
        // Binding immediately covers the tab already active at this point instead of waiting for a
        // navigation event.
        mCardmanSaveCardCoordinator.bindWebContents(currentTab != null ? currentTab.getWebContents() : null);
    }
}
