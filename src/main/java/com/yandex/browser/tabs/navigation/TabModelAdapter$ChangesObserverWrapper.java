/*
 * Adapts a TabModel.TabListsObserver to TabMapChangesListener: each add or remove event is reduced
 * to the group ids of the affected lists and forwarded, and the tab arguments are dropped. Clear
 * and destroy events use the interface's empty defaults, so the wrapped observer never hears them.
 * Equality and hash code delegate to the wrapped observer, so a new wrapper around the same
 * observer matches an earlier one in equals- or hash-based lookups.
 */
package com.yandex.browser.tabs.navigation;

import kotlin.collections.CollectionsKt;
import androidx.annotation.NonNull;

import com.yandex.browser.lib.tab.model.TabModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


public final class TabModelAdapter$ChangesObserverWrapper implements TabMapChangesListener {

    public final TabModel.TabListsObserver observer;

    public TabModelAdapter$ChangesObserverWrapper(
            @NonNull TabModel.TabListsObserver observer) {
        this.observer = observer;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof TabModelAdapter$ChangesObserverWrapper) {
            TabModel.TabListsObserver otherObserver = ((TabModelAdapter$ChangesObserverWrapper) other).observer;
            if (observer.equals(otherObserver)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return observer.hashCode();
    }

    @Override
    public void onTabListsAdded(List tabLists, List newlyCreatedTabs) {
        Iterable iterable = (Iterable) tabLists;
        // The list is presized to the input's size when the input is a Collection, otherwise to
        // 10. Group ids keep the order of tabLists.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            TabList tabList = (TabList) object;
            arrayList.add(tabList.mGroupId);
        }
        observer.onTabListsAdded(arrayList);
    }

    @Override
    public void onTabListsRemoved(ArrayList tabLists, List closedTabs) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(tabLists, 10));
        int count = tabLists.size();
        int index = 0;
        while (index < count) {
            Object object = tabLists.get(index);
            index++;
            TabList tabList = (TabList) object;
            arrayList.add(tabList.mGroupId);
        }
        observer.onTabListsRemoved(arrayList);
    }
}
