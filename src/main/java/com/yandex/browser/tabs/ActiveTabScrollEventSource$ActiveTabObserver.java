package com.yandex.browser.tabs;

import com.yandex.browser.tabs.navigation.TabModelObserver;

/**
 * Follows the active tab. A newly activated tab starts from the sentinels, so its first scroll
 * only records the viewport height.
 */
public final class ActiveTabScrollEventSource$ActiveTabObserver extends TabModelObserver {
    public final ActiveTabScrollEventSource eventSource;

    public ActiveTabScrollEventSource$ActiveTabObserver(ActiveTabScrollEventSource eventSource) {
        this.eventSource = eventSource;
    }

    @Override
    public final void onTabActivated(BaseTabController tab, SearchTabArgs searchTabArgs) {
        eventSource.mActiveTab = tab == null ? null : tab.getChromiumTab();
        eventSource.mActiveTabScrollOffsetY = -1.0f;
        eventSource.mActiveTabScrollRange = 0;
        eventSource.mActiveTabScrollExtent = -1;
    }
}
