/*
 * Holds one SwipeTabList per tab group, ordered by insertion, and can also serve as a serializer
 * lookup keyed by string. The group map is filled either from the groups LiveData of a present
 * TabGroupController, observed for the object's whole life, or else once with the default and
 * incognito groups through setTabGroupIds. addTab and getSwipeList only work for groups already in
 * the map. The same map stores both kinds of key, so select only finds entries put in by the
 * descriptor constructor.
 */
package com.yandex.browser.tabs.nativeui;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.LiveData;

import com.yandex.browser.lib.tab.impl.group.TabGroupControllerImpl;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.download.manager.UtilsKt$sam$i$androidx_lifecycle_Observer$0;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.feedsdk.SectionTypeDescriptor;
import com.yandex.yatagan.Optional;

import core.kotlinx.parser.polymorphic.SerializerSelector;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;


import kotlinx.serialization.KSerializer;

public final class SwipeTabMap implements SerializerSelector {
    public final LinkedHashMap swipeListMap;

    public SwipeTabMap(ArrayList descriptors) {
        // For a collection the size is used as is, and the Kotlin capacity helper grows it by
        // about a third, e.g. 30 descriptors give 40; lists smaller than twelve end up at the
        // floor of 16.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(descriptors, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap map = new LinkedHashMap(mapCapacity);
        int size = descriptors.size();
        int i = 0;
        while (i < size) {
            Object item = descriptors.get(i);
            i++;
            SectionTypeDescriptor sectionTypeDescriptor = (SectionTypeDescriptor) item;
            map.put("DivkitSection", sectionTypeDescriptor.getSerializer());
        }
        this.swipeListMap = map;
    }

    public SwipeTabMap(int type) {
        switch (type) {
            case 2:
                new LinkedHashMap();
                this.swipeListMap = new LinkedHashMap();
                return;
            default:
                this.swipeListMap = new LinkedHashMap();
                return;
        }
    }

    /**
     * With no controller present the groups are fixed at default and incognito and never change
     * afterwards.
     */
    public SwipeTabMap(Optional tabGroupControllerOptional) {
        this.swipeListMap = new LinkedHashMap();
        if (tabGroupControllerOptional.isPresent()) {
            LiveData liveData = ((TabGroupControllerImpl) tabGroupControllerOptional.get()).getAllGroups();
            SwipeTabMapGroupsCallback groupsCallback = new SwipeTabMapGroupsCallback(this);
            liveData.observeForever(new UtilsKt$sam$i$androidx_lifecycle_Observer$0(groupsCallback, 19));
            return;
        }
        setTabGroupIds(CollectionsKt.listOf((Object[]) new TabGroupId[]{DefaultTabGroupId.INSTANCE, IncognitoTabGroupId.INSTANCE}));
    }

    /**
     * Throws IllegalArgumentException if the tab's group is not in the map.
     */
    public void addTab(BaseTabController baseTabController) {
        SwipeTabList swipeList = getSwipeList(baseTabController.getGroupId());
        swipeList.tabList.size();
        int size = swipeList.tabList.size();
        int activeTabIndex = swipeList.activeTabIndex;
        // A fresh list has activeTabIndex -1, so its tabs are appended; with active index 2 in a
        // list of 5, the new tab goes to index 3, right after the active one.
        if (activeTabIndex >= 0 && activeTabIndex < size) {
            ArrayList tabList = swipeList.tabList;
            int insertIndex = activeTabIndex + 1;
            tabList.add(insertIndex, baseTabController);
            return;
        }
        swipeList.tabList.add(baseTabController);
    }

    /**
     * Never returns null. A group missing from the map throws IllegalArgumentException, as TabMap.getTabList does.
     */
    public SwipeTabList getSwipeList(TabGroupId tabGroupId) {
        SwipeTabList swipeTabList = (SwipeTabList) this.swipeListMap.get(tabGroupId);
        if (swipeTabList != null) {
            return swipeTabList;
        }
        throw new IllegalArgumentException(tabGroupId.toString());
    }

    @Override
    public KSerializer select(String key) {
        // Returns null for a key that was never stored.
        return (KSerializer) this.swipeListMap.get(key);
    }

    /**
     * Existing groups keep their SwipeTabList and its tabs untouched; only missing ids get a new
     * empty list, and ids not in the argument are dropped.
     */
    public void setTabGroupIds(List list) {
        LinkedHashMap map = this.swipeListMap;
        Set keySet = map.keySet();
        Iterable newIds = (Iterable) list;
        ArrayList addedIds = new ArrayList();
        for (Object id : newIds) {
            if (!keySet.contains((TabGroupId) id)) {
                addedIds.add(id);
            }
        }
        int addedCount = addedIds.size();
        int i = 0;
        while (i < addedCount) {
            Object addedId = addedIds.get(i);
            i++;
            TabGroupId tabGroupId = (TabGroupId) addedId;
            ArrayList tabList = new ArrayList();
            // Index -1 marks no active tab, which makes addTab append.
            SwipeTabList swipeTabList = new SwipeTabList();
            swipeTabList.tabList = tabList;
            swipeTabList.activeTabIndex = -1;
            map.put(tabGroupId, swipeTabList);
        }
        // keySet is a live view, so it now includes the added ids, which are in the list and
        // therefore kept.
        Iterable existingIds = (Iterable) keySet;
        // Ids are gathered first and removed afterwards because removing from the map while
        // iterating its live key set would fail.
        ArrayList removedIds = new ArrayList();
        for (Object id : existingIds) {
            if (!list.contains((TabGroupId) id)) {
                removedIds.add(id);
            }
        }
        int removedCount = removedIds.size();
        int j = 0;
        while (j < removedCount) {
            Object removedId = removedIds.get(j);
            j++;
            map.remove((TabGroupId) removedId);
        }
    }
}
