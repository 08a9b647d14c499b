/*
 * Holds the Activator, TabNavigationEvents and TabModelAdapter passed at construction in final
 * fields and adds no behavior of its own.
 */
package com.yandex.browser.tabs.navigation;

import com.yandex.browser.activator.Activator;

public final class TabCloseTrackerFactory {
    public final Activator activator;
    public final TabNavigationEvents tabNavigationEvents;
    public final TabModelAdapter tabModel;

    public TabCloseTrackerFactory(Activator activator, TabNavigationEvents tabNavigationEvents, TabModelAdapter tabModelAdapter) {
        this.activator = activator;
        this.tabNavigationEvents = tabNavigationEvents;
        this.tabModel = tabModelAdapter;
    }
}
