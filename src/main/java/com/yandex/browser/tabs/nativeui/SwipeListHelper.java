/*
 * Gives SwipeController positional access to a tab group's swipe order: lookup by index, index of
 * a tab, and size.
 */
package com.yandex.browser.tabs.nativeui;

import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.params.group.TabGroupId;

public interface SwipeListHelper {
    TabController get(TabGroupId tabGroupId, int index);

    int indexOf(TabGroupId tabGroupId, TabController tabController);

    int size(TabGroupId tabGroupId);
}
