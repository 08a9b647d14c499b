/*
 * Loading listener that runs a deferred tab action on the chat list navigator once the browser
 * process starts. The integer passed to the constructor selects which of three actions runs.
 */
package com.yandex.browser.tabs.chatlist;

import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.loader.BrowserLoadingListener$Stub;

public final class ChatListTabNavigatorImpl$openNtp$$inlined$doOnBrowserProcessReady$1 extends BrowserLoadingListener$Stub {

    public final int $r8$classId;
    public final ChatListTabNavigatorImpl navigator;

    public ChatListTabNavigatorImpl$openNtp$$inlined$doOnBrowserProcessReady$1(final ChatListTabNavigatorImpl navigator, final int i) {
        this.$r8$classId = i;
        this.navigator = navigator;
    }

    @Override
    public final void onBrowserProcessStarted() {
        // Value 0 drops hidden tabs, activates the search-app home button entry and ends the tab
        // flow. Value 1 only drops hidden tabs. Any other value closes every tab with "tab list
        // toolbar" as the source.
        switch (this.$r8$classId) {
            case 0:
                ChatListTabNavigatorImpl chatListTabNavigatorImpl = this.navigator;
                chatListTabNavigatorImpl.tabsRestoreController.closeAllHiddenTabs();
                chatListTabNavigatorImpl.activator.activate(ActivationEntry.HOME_BUTTON_SEARCH_APP, null);
                chatListTabNavigatorImpl.tabManager.endFlow(true);
                return;
            case 1:
                this.navigator.tabsRestoreController.closeAllHiddenTabs();
                return;
            default:
                this.navigator.tabManager.closeAllTabs("tab list toolbar", false, true);
                return;
        }
    }
}
