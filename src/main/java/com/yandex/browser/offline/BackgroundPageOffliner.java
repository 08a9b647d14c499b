/*
 * Hooks a background-page navigation observer into tab navigation events once a tab's dependencies
 * are created. The observer is built with this offliner as an argument, and through it the
 * observer can reach mOfflinePageBridge and mTabNavigationEvents.
 */
package com.yandex.browser.offline;

import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.browser.render.BackgroundPageNavigationObserver;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;

public final class BackgroundPageOffliner implements TabDependenciesCreate {

    public final Yatagan$PilotServiceComponent$ProviderImpl mOfflinePageBridge;
    public final TabNavigationEvents mTabNavigationEvents;

    public BackgroundPageOffliner(Yatagan$PilotServiceComponent$ProviderImpl offlinePageBridge,
            TabNavigationEvents tabNavigationEvents) {
        this.mOfflinePageBridge = offlinePageBridge;
        this.mTabNavigationEvents = tabNavigationEvents;
    }

    @Override
    public void onTabDependenciesCreate() {
        BackgroundPageNavigationObserver onPageFinished = new BackgroundPageNavigationObserver(
                this, 14);
        // A new observer is built and added on each call, so calling this twice registers two
        // observers.
        mTabNavigationEvents.addObserver(onPageFinished, false);
    }
}
