/*
 * Hides and closes tabs for the chat list. Hidden tabs are kept on TabsRestoreController's stack
 * until it destroys them, and ChatListActiveTabStorageImpl is kept pointing at a live tab. Work
 * that touches tabs runs at once when the browser process is ready. Otherwise it is registered as
 * a loading listener that repeats the same steps on process start. closeTab builds on hideTab and
 * then moves the active-tab storage forward when the closed tab was the current one.
 */
package com.yandex.browser.tabs.chatlist;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.passman.StoreLockController$2;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.CloseTabParams;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.restoretabs.RestoreTabInfo;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.chatlist.domain.integration.screenactivation.impl.ChatListActiveTabStorageImpl;

import java.util.UUID;

public final class ChatListTabNavigatorImpl {
    public final TabManager tabManager;
    public final TabModelAdapter tabModel;
    public final Activator activator;
    public final BrowserLoadingController browserLoadingController;
    public final TabsRestoreController tabsRestoreController;
    public final ChatListActiveTabStorageImpl activeTabStorage;
    public final AlertDialogBuilder changeScreenReporter;
    public final IncognitoStateHelperImpl incognitoStateHelper;

    public ChatListTabNavigatorImpl(
            TabManager tabManager,
            TabModelAdapter tabModel,
            Activator activator,
            BrowserLoadingController browserLoadingController,
            TabsRestoreController tabsRestoreController,
            ChatListActiveTabStorageImpl activeTabStorage,
            AlertDialogBuilder changeScreenReporter,
            IncognitoStateHelperImpl incognitoStateHelper) {

        this.tabManager = tabManager;
        this.tabModel = tabModel;
        this.activator = activator;
        this.browserLoadingController = browserLoadingController;
        this.tabsRestoreController = tabsRestoreController;
        this.activeTabStorage = activeTabStorage;
        this.changeScreenReporter = changeScreenReporter;
        this.incognitoStateHelper = incognitoStateHelper;
    }

    /**
     * Packs one tab, its index and whether it was selected into restore info, with the current tab
     * count of the tab's group and close-button params. The source is set to "snackbar" after
     * construction.
     */
    public static final RestoreTabInfo createRestoreTabInfo(ChatListTabNavigatorImpl impl,
            TabController controller, int tabIndex, boolean wasSelected) {
        RestoreTabInfo info = new RestoreTabInfo(new RestoreTabInfo.Data.SingleTabData(controller, tabIndex, wasSelected, 0),
                impl.tabModel.tabCount(controller.getGroupId()), "", CloseTabParams.closeButton());
        info.source = "snackbar";
        return info;
    }

    // Hides the tab and keeps it so that it can be restored; waits for the browser process if needed.
    public static final void hideTab(ChatListTabNavigatorImpl impl, TabController tab) {
        BrowserLoadingController browserLoadingController = impl.browserLoadingController;
        if (browserLoadingController.isBrowserProcessReady()) {
            // The cast requires every tab passed here to be a BaseTabController; any other
            // TabController throws ClassCastException.
            BaseTabController realTab = (BaseTabController) tab;
            ChromiumTab browserTab = realTab.getChromiumTab();
            // A tab without a Chromium tab skips the native hide, but the model-level hide below
            // still runs.
            if (browserTab != null) {
                browserTab.hide(0);
            }
            CloseTabParams hideTabParams = new CloseTabParams(4);
            TabManager tabManager = impl.tabManager;
            // The tab goes through the navigation controller's hide path with the final flag
            // false. Tab observers are then notified, and the tab is pushed onto the restore stack
            // so closeAllHiddenTabs can release it later.
            tabManager.mNavigationController.hideTabImpl(realTab, hideTabParams, false);
            tabManager.notifyTabsChanged();
            impl.tabsRestoreController.stack.push(tab);
        } else {
            // When the process is not ready, the same work is deferred to a loading listener built
            // from the tab, the value 7 and this navigator.
            browserLoadingController.addLoadingListener(new StoreLockController$2(tab, 7, impl, false));
        }
    }

    public final void closeTab(UUID tabId) {
        if (browserLoadingController.isBrowserProcessReady()) {
            // An id with no matching tab does nothing.
            TabController tab = tabModel.findTabById(tabId);
            if (tab != null) {
                // Equality is read before hideTab so the closed tab can be recognised as current.
                // In that case it becomes previousActiveTab and a new current tab is taken from
                // activeTabProvider.
                boolean isClosedTabActive = tab.equals(activeTabStorage.currentActiveTab);
                hideTab(this, tab);
                if (isClosedTabActive) {
                    activeTabStorage.previousActiveTab = activeTabStorage.currentActiveTab;
                    activeTabStorage.currentActiveTab = activeTabStorage.activeTabProvider.getValue();
                }
            }
        } else {
            // Defers with value 1, which reruns the lookup, hide and active-tab update when the
            // process starts. Only the id is captured, so a tab removed in the meantime is
            // skipped.
            browserLoadingController.addLoadingListener(
                    new ChatListTabNavigatorImpl$openTab$$inlined$doOnBrowserProcessReady$1(this, tabId, 1));
        }
    }

}
