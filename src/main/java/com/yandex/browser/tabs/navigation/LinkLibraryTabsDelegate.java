/*
 * Declares tab-activation and link-library-opening callbacks with empty default bodies, so
 * implementers override only the ones they need.
 */
package com.yandex.browser.tabs.navigation;

import com.yandex.browser.tabs.BaseTabController;

public interface LinkLibraryTabsDelegate {
    default void onTabActivated(BaseTabController baseTabController) {
    }

    public default void onTabOpenedFromLinkLibrary(BaseTabController tab) {
    }
}
