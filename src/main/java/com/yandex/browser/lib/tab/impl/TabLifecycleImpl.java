/*
 * Holds a tab's lifecycle listeners and dispatches creation and destruction events to them.
 * Creation walks two lazily supplied lists, running every TabBootstrap before any TabCreate and
 * passing each the same startup parameters. Destruction first notifies the registered TabObservers
 * with the tab taken from its Lazy, then runs the destroy listeners and clears them.
 */
package com.yandex.browser.lib.tab.impl;

import com.yandex.browser.lib.tab.TabBootstrap;
import com.yandex.browser.lib.tab.TabCreate;
import com.yandex.browser.lib.tab.TabDestroyListener;
import com.yandex.browser.lib.tab.TabStartupParams;
import com.yandex.yatagan.Lazy;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.tab.EmptyTabObserver;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tab.TabObserver;

public final class TabLifecycleImpl {
    public final Lazy nativeTab;
    public final Lazy tabBootstrap;
    public final ObserverList attachDetachListeners;
    public final ObserverList observers;
    public final ObserverList tabDestroyListeners;
    public final ObserverList webContentsChangedListeners;

    public TabLifecycleImpl(Lazy tab, Lazy tabBootstrapList, Lazy tabCreateList, Lazy tabCreateWithWebContentsList) {
        this.nativeTab = tab;
        this.tabBootstrap = tabBootstrapList;
        this.tabCreate = tabCreateList;
        this.tabCreateWithWebContents = tabCreateWithWebContentsList;
        this.tabDestroyListeners = new ObserverList();
        this.attachDetachListeners = new ObserverList();
        this.webContentsChangedListeners = new ObserverList();
        this.observers = new ObserverList();
    }

    public final Lazy tabCreate;
    public final Lazy tabCreateWithWebContents;

    public final void addDestroyListener(TabDestroyListener tabDestroyListener) {
        this.tabDestroyListeners.addObserver(tabDestroyListener);
    }

    public final void addObserver(TabObserver tabObserver) {
        this.observers.addObserver(tabObserver);
    }

    public final void removeObserver(TabObserver tabObserver) {
        this.observers.removeObserver(tabObserver);
    }

    public final void dispatchDestroy() {
        // Observers are notified before destroy listeners, and they are not removed afterwards, so
        // a second dispatchDestroy would reach them again.
        for (EmptyTabObserver tabObserver : (Iterable<EmptyTabObserver>) this.observers) {
            tabObserver.onDestroyed((Tab) this.nativeTab.get());
        }
        ObserverList observerList = this.tabDestroyListeners;
        for (TabDestroyListener tabDestroyListener : (Iterable<TabDestroyListener>) observerList) {
            tabDestroyListener.onTabDestroy();
        }
        // Clearing means each registered destroy listener runs at most once, and one added again
        // after this becomes eligible again.
        observerList.clear();
    }

    public final void dispatchOnCreate(TabStartupParams tabStartupParams) {
        // Each Lazy is resolved on every dispatch and its value is iterated directly, so it must
        // yield an Iterable of the cast element type.
        for (TabBootstrap tabBootstrap : (Iterable<TabBootstrap>) this.tabBootstrap.get()) {
            tabBootstrap.onTabBootstrap(tabStartupParams);
        }
        for (TabCreate tabCreate : (Iterable<TabCreate>) this.tabCreate.get()) {
            tabCreate.onTabCreate(tabStartupParams);
        }
    }

    public boolean createWithWebContentsDispatched;
}
