package com.yandex.browser.tabs;

import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.tabs.navigation.TabModelObserver;

/**
 * Hands every tab opened later to the updater, as the tabs present at creation were.
 */
public final class BackgroundTabsThumbnailUpdater$TabObserver extends TabModelObserver {
    public final BackgroundTabsThumbnailUpdater updater;

    public BackgroundTabsThumbnailUpdater$TabObserver(BackgroundTabsThumbnailUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void onTabOpened(BaseTabController tab, LoadUriParams loadUriParams, boolean isActive) {
        updater.handleTab(tab, isActive);
    }
}
