/*
 * Stores the given web contents provider, then registers a tab navigation observer that receives
 * this instance and can reach the provider through it.
 */
package com.yandex.browser.alice.webui.tab;

import com.yandex.browser.alice.webui.AliceWebUiWebContentsProvider;
import com.yandex.browser.alice.webui.di.AliceWebUiDependenciesCreate;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;

public final class AliceWebUiTabModelObserver implements AliceWebUiDependenciesCreate {
    public final AliceWebUiWebContentsProvider webContentsProvider;

    public AliceWebUiTabModelObserver(TabNavigationEvents tabNavigationEvents, AliceWebUiWebContentsProvider aliceWebUiWebContentsProvider) {
        this.webContentsProvider = aliceWebUiWebContentsProvider;
        // The provider is assigned first, so the observer sees it set from the moment it is
        // registered.
        tabNavigationEvents.addObserver(new AliceWebUiTabModelObserver$TabObserver(this), true);
    }
}
