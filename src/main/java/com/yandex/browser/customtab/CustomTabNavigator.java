/*
 * Performs forward navigation and reload on the tab that the SingleActiveTabController holds,
 * reading that tab afresh on each call instead of caching it. With no active tab, each method does
 * nothing or reports false. The forward methods do the same when the tab has no web contents.
 */
package com.yandex.browser.customtab;

import com.yandex.browser.navigation.Navigator;
import com.yandex.browser.singletab.SingleActiveTabController;
import com.yandex.browser.singletab.StandaloneTab;
import com.yandex.browser.tabs.ChromiumTab;

public final class CustomTabNavigator implements Navigator {
    public final SingleActiveTabController mActiveTabController;

    @Override
    public final boolean canGoForward() {
        StandaloneTab standaloneTab = this.mActiveTabController.mActiveTab;
        if (standaloneTab == null) {
            return false;
        }
        ChromiumTab chromiumTab = standaloneTab.mTab;
        // Forward is possible only when the tab has web contents and its navigation controller
        // reports a forward entry.
        return chromiumTab.getWebContents() != null && chromiumTab.getWebContents().getNavigationController().canGoForward();
    }

    @Override
    public final void goForward() {
        StandaloneTab standaloneTab = this.mActiveTabController.mActiveTab;
        if (standaloneTab == null) {
            return;
        }
        ChromiumTab chromiumTab = standaloneTab.mTab;
        if (chromiumTab.getWebContents() == null) {
            return;
        }
        chromiumTab.getWebContents().getNavigationController().goForward();
    }

    @Override
    public final void reload() {
        StandaloneTab standaloneTab = this.mActiveTabController.mActiveTab;
        if (standaloneTab == null) {
            return;
        }
        // Reload skips the web contents check and delegates directly to the tab.
        standaloneTab.mTab.reload();
    }

    public CustomTabNavigator(SingleActiveTabController singleActiveTabController) {
        this.mActiveTabController = singleActiveTabController;
    }
}
