/*
 * Reports tab totals, overall and per group, and tracks tabs still pending creation.
 */
package com.yandex.browser.lib.tab;

import com.yandex.browser.lib.tab.params.group.TabGroupId;

public interface TabCountProvider {
    void decrementPendingTabCount();

    int getActiveListTabCount();

    int getGroupTabCount(TabGroupId tabGroupId);

    int getOpenedTabCount();

    int getTabCount();

    void incrementPendingTabCount();
}
