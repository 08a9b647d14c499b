/*
 * Maps TabModelObservable$Observer registrations onto TabNavigationEvents. Each observer is
 * wrapped once, and the wrapper is stored in a map keyed by the observer, so removal can hand the
 * same wrapper back to the dispatcher.
 */
package com.yandex.browser.tabs.navigation;

import androidx.annotation.NonNull;

import com.yandex.browser.lib.tab.model.TabModelObservable$Observer;

import java.util.HashMap;

public final class TabModelObservableAdapter {
    public final HashMap observers;
    public final TabNavigationEvents underlying;

    public TabModelObservableAdapter(
            @NonNull TabNavigationEvents tabEventDispatcher) {
        this.underlying = tabEventDispatcher;
        this.observers = new HashMap();
    }

    public final void addObserver(
            @NonNull TabModelObservable$Observer observer,
            boolean forceNotify) {
        // Adding an observer that is already registered does nothing, and its forceNotify request
        // is ignored too.
        if (this.observers.containsKey(observer)) {
            return;
        }
        TabModelObservableAdapter$ObserverWrapper observerWrapper = new TabModelObservableAdapter$ObserverWrapper(observer);
        this.observers.put(observer, observerWrapper);
        this.underlying.addObserver(observerWrapper, forceNotify);
    }

    public final void removeObserver(TabModelObservable$Observer observer) {
        TabModelObserver tabModelObserver = (TabModelObserver) this.observers.remove(observer);
        // An observer that was never added, or was already removed, is ignored.
        if (tabModelObserver == null) {
            return;
        }
        this.underlying.removeObserver(tabModelObserver);
    }
}
