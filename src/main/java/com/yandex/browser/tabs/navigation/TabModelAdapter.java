/*
 * Serves tab queries through the TabModel interface by reading the TabMap's per-group TabList
 * objects. The Lazy map is resolved on each call rather than held. Group lookups that first check
 * tabListMap return an empty sequence or zero for a group with no list. activeTabInGroup and
 * tabByIndex call getTabList without that check, and tabByIndex inherits getTabByIndex's list
 * indexing.
 */
package com.yandex.browser.tabs.navigation;

import kotlin.collections.CollectionsKt;
import androidx.annotation.NonNull;

import com.yandex.browser.lib.tab.model.TabModel;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.navigation.order.TabOrder;
import com.yandex.yatagan.Lazy;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.sequences.SequencesKt;
import kotlin.sequences.Sequence;

public final class TabModelAdapter implements TabModel {
    public final Lazy tabManager;
    public final Lazy tabMap;
    public final TabOrder tabOrder;

    public TabModelAdapter(
            @NonNull Lazy map,
            @NonNull Lazy manager,
            @NonNull TabOrder tabOrder) {
        this.tabMap = map;
        this.tabManager = manager;
        this.tabOrder = tabOrder;
    }

    public final BaseTabController activeTabInGroup(TabGroupId tabGroupId) {
        return ((TabMap) this.tabMap.get()).getTabList(tabGroupId).mActiveTab;
    }

    /**
     * Capacity comes from the map's values size, with 10 used only if they were not a Collection;
     * one id is returned per stored TabList.
     */
    public final ArrayList allGroupIdsWithTabLists() {
        Iterable tabLists = (Iterable) ((TabMap) this.tabMap.get()).tabListMap.values();
        ArrayList groupIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(tabLists, 10));
        Iterator iterator = tabLists.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            groupIds.add(((TabList) obj).mGroupId);
        }
        return groupIds;
    }

    public final Sequence allTabs(TabGroupId tabGroupId) {
        if (((TabMap) this.tabMap.get()).tabListMap.containsKey(tabGroupId)) {
            TabList tabList = ((TabMap) this.tabMap.get()).getTabList(tabGroupId);
            // Returns the display order backed by the live list, so tabs added or moved afterwards
            // show up when the sequence is iterated.
            return CollectionsKt.asSequence(tabList.mTabList);
        }
        return SequencesKt.emptySequence();
    }

    public final Sequence allTabsSelectedTabOrder(TabGroupId tabGroupId) {
        if (((TabMap) this.tabMap.get()).tabListMap.containsKey(tabGroupId)) {
            TabList tabList = ((TabMap) this.tabMap.get()).getTabList(tabGroupId);
            // Same sequence class as swipeOrder, built with mode 1 instead of 0; it receives this
            // adapter, so it can reach the stored tabOrder and tabManager.
            return new TabModelAdapter$swipeOrder$$inlined$Sequence$1(this, tabList, 1);
        }
        return SequencesKt.emptySequence();
    }

    public final Sequence swipeOrder(TabGroupId tabGroupId) {
        if (((TabMap) this.tabMap.get()).tabListMap.containsKey(tabGroupId)) {
            TabList tabList = ((TabMap) this.tabMap.get()).getTabList(tabGroupId);
            return new TabModelAdapter$swipeOrder$$inlined$Sequence$1(this, tabList, 0);
        }
        return SequencesKt.emptySequence();
    }

    public final BaseTabController tabByIndex(TabGroupId tabGroupId, int i) {
        return ((TabMap) this.tabMap.get()).getTabList(tabGroupId).getTabByIndex(i);
    }

    public final int tabCount(TabGroupId tabGroupId) {
        if (((TabMap) this.tabMap.get()).tabListMap.containsKey(tabGroupId)) {
            return ((TabMap) this.tabMap.get()).getTabList(tabGroupId).mTabList.size();
        }
        return 0;
    }
}
