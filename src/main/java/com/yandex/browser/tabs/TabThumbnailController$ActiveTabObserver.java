package com.yandex.browser.tabs;

import com.yandex.browser.tabs.navigation.TabModelObserver;

/**
 * Moves the controller onto each newly activated tab: the visibility observer leaves the previous
 * Chromium tab and joins the new one.
 */
public final class TabThumbnailController$ActiveTabObserver extends TabModelObserver {
    public final TabThumbnailController controller;

    public TabThumbnailController$ActiveTabObserver(TabThumbnailController controller) {
        this.controller = controller;
    }

    @Override
    public final void onTabActivated(BaseTabController tab, SearchTabArgs searchTabArgs) {
        ChromiumTab previous = ChromiumTabs.getChromiumTabForController(controller.mActiveController);
        if (previous != null) {
            previous.removeObserver(controller.mTabVisibilityObserver);
        }
        controller.mActiveController = tab;
        ChromiumTab current = ChromiumTabs.getChromiumTabForController(tab);
        if (current != null) {
            current.addObserver(controller.mTabVisibilityObserver);
        }
    }
}
