/*
 * Hooks tab setup so that, whenever a tab's dependencies are created, a tab observer built around
 * this object is registered with the navigation events source. The offline page bridge is held as
 * a Lazy rather than resolved at construction.
 */
package com.yandex.browser.offline;

import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.yatagan.Lazy;

public final class BackgroundPageOffliner implements TabDependenciesCreate {

    public final Lazy mOfflinePageBridge;
    public final TabNavigationEvents mTabNavigationEvents;

    public BackgroundPageOffliner(Lazy offlinePageBridge,
            TabNavigationEvents tabNavigationEvents) {
        this.mOfflinePageBridge = offlinePageBridge;
        this.mTabNavigationEvents = tabNavigationEvents;
    }

    @Override
    public void onTabDependenciesCreate() {
        // A new observer is made on every call, so each call adds another registration.
        BackgroundPageOffliner$TabObserver onPageFinished = new BackgroundPageOffliner$TabObserver(this);
        mTabNavigationEvents.addObserver(onPageFinished, false);
    }
}
