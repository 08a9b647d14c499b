/*
 * Holds the navigation-event source, the activator and mutable image-search tab state, and builds
 * one tab observer that is handed this tracker instance.
 */
package com.yandex.browser.sentry.smartcamera;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;

import java.util.UUID;

public final class SmartCameraTabTracker {
    /**
     * Left null by the constructor.
     */
    public UUID imageSearchTabId;
    public boolean isTabObserverAdded = false;

    public final TabNavigationEvents tabNavigationEvents;

    public final Activator activator;

    public final SmartCameraTabTracker$TabObserver tabModelObserverImpl;

    public SmartCameraTabTracker(
            final TabNavigationEvents tabNavigationEvents,
            final Activator activator
    ) {
        this.tabNavigationEvents = tabNavigationEvents;
        this.activator = activator;
        // Built last, after both final fields are assigned, so the observer receives a tracker
        // whose dependencies are already set.
        tabModelObserverImpl = new SmartCameraTabTracker$TabObserver(this);
    }
}
