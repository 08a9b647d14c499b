package com.yandex.browser.tabs.navigation;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the added and removed callbacks must be implemented.
 */
public interface TabMapChangesListener {
    void onTabListsAdded(List tabLists, List tabs);

    default void onTabListsCleared() {
    }

    void onTabListsRemoved(ArrayList tabLists, List tabs);

    default void onTabMapDestroyed() {
    }
}
