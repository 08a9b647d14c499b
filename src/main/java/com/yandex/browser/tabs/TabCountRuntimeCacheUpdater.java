/*
 * Keeps a holder's map of tab counts per savable group in step with the tab model.
 * onActivityCreate registers an observer whose notifications call updateCache, then calls
 * updateCache once immediately, so state already present is cached without waiting for an event.
 * updateCache does nothing until the observable's latest navigation event reports the session
 * restored. After that it rebuilds the whole map from the model and replaces the holder's value.
 */
package com.yandex.browser.tabs;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.lib.tab.impl.TabCountRuntimeCacheHolder;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupIds;
import com.yandex.browser.tabs.group.TabGroupTabNavigationObservableImpl;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;


public final class TabCountRuntimeCacheUpdater implements ActivityCreate {

    public final TabGroupTabNavigationObservableImpl tabGroupTabNavigationObservable;
    public final TabCountRuntimeCacheHolder tabCountCacheHolder;
    public final TabModelAdapter tabModel;

    public TabCountRuntimeCacheUpdater(TabCountRuntimeCacheHolder tabCountCacheHolder, TabModelAdapter tabModel,
            TabGroupTabNavigationObservableImpl tabGroupTabNavigationObservable) {
        this.tabCountCacheHolder = tabCountCacheHolder;
        this.tabModel = tabModel;
        this.tabGroupTabNavigationObservable = tabGroupTabNavigationObservable;
    }

    public void onActivityCreate(Intent activityIntent, Bundle bundle) {
        TabCountRuntimeCacheUpdaterObserver tabCountRuntimeCacheUpdaterObserver = new TabCountRuntimeCacheUpdaterObserver(this);
        tabGroupTabNavigationObservable.observers.addObserver(tabCountRuntimeCacheUpdaterObserver);
        updateCache();
    }

    // Caches the tab count of every savable group once the session is restored.
    public final void updateCache() {
        // The observable's current value is null before any navigation event, in which case the
        // cache is left untouched.
        TabNavigationEvents event = (TabNavigationEvents) this.tabGroupTabNavigationObservable.tabNavigationEvent.value;
        if (event != null && event.mIsSessionRestored) {
            Iterable<TabGroupId> allGroupIdsWithTabLists = this.tabModel.allGroupIdsWithTabLists();
            ArrayList<TabGroupId> savableGroupIds = new ArrayList<>();
            for (TabGroupId groupId : allGroupIdsWithTabLists) {
                if (TabGroupIds.isSavable(groupId)) {
                    savableGroupIds.add(groupId);
                }
            }
            // Sizes the map for the number of savable groups with load-factor headroom, floored at
            // 16, e.g. 3 groups gives mapCapacity 5, so 16 is used.
            int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(savableGroupIds, 10));
            // A LinkedHashMap keeps the groups in the order the model returned them.
            Map<TabGroupId, Integer> linkedHashMap = new LinkedHashMap<>(mapCapacity < 16 ? 16 : mapCapacity);
            for (TabGroupId groupId : savableGroupIds) {
                linkedHashMap.put(groupId, this.tabModel.tabCount(groupId));
            }
            // Replacing the whole map drops groups that no longer exist in the model.
            this.tabCountCacheHolder._allTabsCount.setValue(linkedHashMap);
        }
    }
}
