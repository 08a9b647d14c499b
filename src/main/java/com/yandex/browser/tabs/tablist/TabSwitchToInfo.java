package com.yandex.browser.tabs.tablist;

import com.yandex.browser.lib.tab.params.group.TabGroupId;

import java.util.UUID;

/**
 * The tab the user switched to from the tab list, kept until the list closes and reported once
 * through TabReporter.reportSwitched.
 */
public final class TabSwitchToInfo {
    public final int tabIndex;
    public final String url;
    public final String tabId;
    public final int tabNumberInHistory;
    public final boolean isIncognitoTab;
    public final TabGroupId tabGroupsId;
    public final UUID folderId;

    public TabSwitchToInfo(int tabIndex, String url, String tabId, int tabNumberInHistory,
            boolean isIncognitoTab, TabGroupId tabGroupsId, UUID folderId) {
        this.tabIndex = tabIndex;
        this.url = url;
        this.tabId = tabId;
        this.tabNumberInHistory = tabNumberInHistory;
        this.isIncognitoTab = isIncognitoTab;
        this.tabGroupsId = tabGroupsId;
        this.folderId = folderId;
    }
}
