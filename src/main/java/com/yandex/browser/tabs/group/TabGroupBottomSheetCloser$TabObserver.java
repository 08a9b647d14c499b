/*
 * Dismisses every tab group bottom sheet whenever any tab is activated. It reads the sheet
 * controller through the closer on each event rather than keeping its own reference.
 */
package com.yandex.browser.tabs.group;

import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.SearchTabArgs;
import com.yandex.browser.tabs.navigation.TabModelObserver;

/**
 * Closes the open tab group sheets once another tab is activated.
 */
public final class TabGroupBottomSheetCloser$TabObserver extends TabModelObserver {
    public final TabGroupBottomSheetCloser closer;

    public TabGroupBottomSheetCloser$TabObserver(TabGroupBottomSheetCloser closer) {
        this.closer = closer;
    }

    @Override
    public final void onTabActivated(BaseTabController tab, SearchTabArgs searchTabArgs) {
        // The isOpened check turns an activation into a no-op when no sheet is shown, so
        // dismissAll runs only when there is something to close.
        if (closer.tabGroupBottomSheetController.isOpened()) {
            closer.tabGroupBottomSheetController.dismissAll();
        }
    }
}
