/*
 * Defines how tabs in a TabList are ordered: index lookups in both directions, a plain iterator
 * and a separate swipe iterator, each taking the list as an argument rather than storing it.
 */
package com.yandex.browser.tabs.navigation.order;

import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.navigation.TabList;

import java.util.Iterator;

public interface TabOrder {
    BaseTabController getTabByIndex(TabList tabList, int i);

    int getIndexOf(TabList tabList, BaseTabController baseTabController);

    Iterator iterator(TabList tabList);

    Iterator swipeIterator(TabList tabList);

    /**
     * By default the saved selected index is reused as it is; implementations can override this to
     * map it into their own order.
     */
    default int getRestoreIndex(TabList tabList, int selectedTabIndexOnRestore) {
        return selectedTabIndexOnRestore;
    }
}
