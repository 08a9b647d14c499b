/*
 * Keeps a list of observers and, on tab navigation events, tells each one to refresh its tab count
 * cache. The constructor registers an inner tab observer with the navigation events only when the
 * optional holds a value; when it is empty, nothing is registered.
 */
package com.yandex.browser.tabs.group;

import com.yandex.browser.tabs.TabCountRuntimeCacheUpdaterObserver;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.yatagan.Optional;

import java.util.Iterator;

import org.chromium.base.ObserverList;

public final class TabGroupTabNavigationObservableImpl {
    public final ObserverList observers = new ObserverList();
    public final Optional tabNavigationEvent;

    public TabGroupTabNavigationObservableImpl(Optional tabNavigationEvent) {
        this.tabNavigationEvent = tabNavigationEvent;
        // The tab observer holds a reference to this instance.
        TabGroupTabNavigationObservableImpl$TabObserver navigationObserver = new TabGroupTabNavigationObservableImpl$TabObserver(this);
        // Reads the optional's value directly, where null means there are no navigation events to
        // subscribe to.
        Object events = tabNavigationEvent.value;
        if (events != null) {
            ((TabNavigationEvents) events).addObserver(navigationObserver, false);
        }
    }

    /**
     * Each observer refreshes its tab count cache. Every entry must be a
     * TabCountRuntimeCacheUpdaterObserver, or the cast throws.
     */
    public static final void _access$notifyChanges(TabGroupTabNavigationObservableImpl observable) {
        // Walks the list in order, so an empty list does nothing.
        Iterator iterator = observable.observers.iterator();
        while (iterator.hasNext()) {
            ((TabCountRuntimeCacheUpdaterObserver) iterator.next()).updater.updateCache();
        }
    }
}
