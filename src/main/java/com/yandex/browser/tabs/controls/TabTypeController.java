/*
 * Tracks which kind of tab is active and tells registered observers when that kind changes. The
 * constructor resolves a first type from the active tab holder through TabTypeResolver. Once
 * native dependencies are created, the type is resolved again, and observers are notified only if
 * it differs. A tab observer is then subscribed to navigation events. mActiveTabType is the shared
 * state that notifyObservers hands out.
 */
package com.yandex.browser.tabs.controls;

import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.newfavorites.WebViewActivityDestroy;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.ioc.ActivityCallbackDispatcher;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class TabTypeController implements TabDependenciesCreateWithNative {
    public final TabNavigationEvents mTabNavigationEvents;
    public final ActiveTabHolder mActiveTab;

    public final ObserverList mObservers;
    public final TabTypeController$TabObserver mTabModelObserver;
    public TabTypeController$TabType mActiveTabType;

    // Ordinals 9 and 10 are EDITOR and NEURO_TRANSLATOR.
    public static boolean isPromptTab(TabTypeController$TabType tabType) {
        // The check relies on enum declaration order, so inserting a constant before these two
        // would silently change which types count as prompt tabs.
        int ordinal = tabType.ordinal();
        return ordinal == 9 || ordinal == 10;
    }

    public final void addObserver(TabTypeController$TabTypeObserver tabTypeObserver) {
        this.mObservers.addObserver(tabTypeObserver);
    }

    /**
     * Each observer receives the current mActiveTabType, so callers must store the new type before
     * calling this.
     */
    public final void notifyObservers(BaseTabController baseTabController) {
        Iterator it = this.mObservers.iterator();
        while (((ObserverList$ObserverListIterator) it).hasNext()) {
            ((TabTypeController$TabTypeObserver) ((ObserverList$ObserverListIterator) it).next()).onTabTypeChanged(baseTabController, this.mActiveTabType);
        }
    }

    @Override
    public final void onTabDependenciesCreateWithNative() {
        BaseTabController baseTabController = this.mActiveTab.value;
        TabTypeController$TabType resolveTabType = TabTypeResolver.resolveTabType(baseTabController);
        // Observers added before this point hear nothing when the type matches the one resolved in
        // the constructor, for example DEFAULT staying DEFAULT.
        if (this.mActiveTabType != resolveTabType) {
            this.mActiveTabType = resolveTabType;
            notifyObservers(baseTabController);
        }
        TabTypeController$TabObserver observer = this.mTabModelObserver;
        this.mTabNavigationEvents.addObserver(observer, true);
    }

    public final void removeObserver(TabTypeController$TabTypeObserver tabTypeObserver) {
        this.mObservers.removeObserver(tabTypeObserver);
    }

    public TabTypeController(TabNavigationEvents tabNavigationEvents, ActiveTabHolder activeTabHolder, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mObservers = new ObserverList();
        this.mTabModelObserver = new TabTypeController$TabObserver(this);
        this.mActiveTabType = TabTypeController$TabType.DEFAULT;
        this.mTabNavigationEvents = tabNavigationEvents;
        this.mActiveTab = activeTabHolder;
        activityCallbackDispatcher.addListener(new WebViewActivityDestroy(this, 24));
        // No observer can be registered yet, so this first resolution notifies no one.
        this.mActiveTabType = TabTypeResolver.resolveTabType(activeTabHolder.value);
    }
}
