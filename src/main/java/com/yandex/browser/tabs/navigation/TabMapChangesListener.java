/*
 * Callback for changes to a collection of tab lists. Add and remove events carry the lists and
 * tabs involved, while clear and destroy events default to doing nothing.
 */
package com.yandex.browser.tabs.navigation;

import com.yandex.browser.tabs.BaseTabController;

import java.util.ArrayList;
import java.util.List;

public interface TabMapChangesListener {
    void onTabListsAdded(List<TabList> tabLists, List<BaseTabController> tabs);

    default void onTabListsCleared() {
    }

    void onTabListsRemoved(ArrayList<TabList> tabLists, List<BaseTabController> tabs);

    default void onTabMapDestroyed() {
    }
}
