/*
 * Exposes the active tab to ActiveTabObserver listeners. It keeps the provider's current
 * TabController, attaches a tab observer to that tab's native ChromiumTab, and subscribes itself
 * to the provider through a DispatchingStateObserver. Listeners go into a Chromium ObserverList
 * that the constructor creates before any registration.
 */
package com.yandex.browser.lib.tab.helpers;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.jetweb.DispatchingStateObserver;
import com.yandex.browser.lib.tab.TabComponent;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;

import org.chromium.base.ObserverList;

public final class ActiveTabObservable implements Observable {
    /**
     * Taken from the provider's value at construction and may be null when no tab is active; then
     * no tab observer is attached.
     */
    public TabController activeTabController;
    public final ActiveTabProvider activeTabProvider;
    public final ActiveTabObservable$TabObserver tabObserver;

    public ActiveTabObservable(ActiveTabHolder activeTabProvider) {
        TabComponent component;
        ChromiumTab nativeTab;
        this.activeTabProvider = activeTabProvider;
        this.observerList = new ObserverList();
        TabController value = activeTabProvider.value;
        this.activeTabController = value;
        this.tabObserver = new ActiveTabObservable$TabObserver(this);
        // The native tab is reached only through a non-null controller and a non-null component.
        // If either is missing, nativeTab stays null and the subscription below is skipped.
        if (value != null && (component = value.getComponent()) != null) {
            nativeTab = component.getNativeTab();
        } else {
            nativeTab = null;
        }
        if (nativeTab != null) {
            nativeTab.addObserver(this.tabObserver);
        }
        activeTabProvider.addObserver(new DispatchingStateObserver(this, 13));
    }

    public final void addObserver(ActiveTabObserver activeTabObserver) {
        this.observerList.addObserver(activeTabObserver);
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object obj) {
        // An argument that is not an ActiveTabObserver fails this cast with ClassCastException,
        // and the Object overload of addObserver behaves the same way.
        ActiveTabObserver activeTabObserver = (ActiveTabObserver) obj;
        this.observerList.removeObserver(activeTabObserver);
    }

    public final ObserverList observerList;

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object obj) {
        addObserver((ActiveTabObserver) obj);
    }
}
