/*
 * Loading listener that completes a tab action for a captured tab id once the browser process
 * starts. The constructor's integer chooses between switching to that tab and closing it. The
 * closing branch repeats the ready path of ChatListTabNavigatorImpl.closeTab, so the active-tab
 * storage is updated the same way whether or not the close was deferred.
 */
package com.yandex.browser.tabs.chatlist;

import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.loader.BrowserLoadingListener$Stub;
import com.yandex.browser.tabs.TabManager;
import com.yandex.chatlist.domain.integration.screenactivation.impl.ChatListActiveTabStorageImpl;

import java.util.UUID;

public final class ChatListTabNavigatorImpl$openTab$$inlined$doOnBrowserProcessReady$1 extends BrowserLoadingListener$Stub {

    public final int $r8$classId;
    public final ChatListTabNavigatorImpl navigator;
    public final UUID tabId;

    public ChatListTabNavigatorImpl$openTab$$inlined$doOnBrowserProcessReady$1(final ChatListTabNavigatorImpl navigator, final UUID uuid, final int i) {
        this.$r8$classId = i;
        this.navigator = navigator;
        this.tabId = uuid;
    }

    @Override
    public final void onBrowserProcessStarted() {
        UUID uuid = this.tabId;
        ChatListTabNavigatorImpl impl = this.navigator;
        switch (this.$r8$classId) {
            case 0:
                // Value 0 reports screen change 4, drops any hidden tabs, switches to the captured
                // tab and ends the flow, in that order.
                impl.changeScreenReporter.reportScreenChanging(4);
                impl.tabsRestoreController.closeAllHiddenTabs();
                TabManager tabManager = impl.tabManager;
                tabManager.switchToTabByTabId(uuid);
                tabManager.endFlow(true);
                return;
            default:
                // Any other value closes the tab. If the id no longer matches a tab by the time
                // the process starts, nothing happens.
                ChatListActiveTabStorageImpl activeTabStorage = impl.activeTabStorage;
                TabController tab = impl.tabModel.findTabById(uuid);
                if (tab != null) {
                    // The comparison is taken before hideTab runs. When the hidden tab was
                    // current, it becomes previousActiveTab and the current tab is re-read from
                    // activeTabProvider.
                    boolean equals = tab.equals(activeTabStorage.currentActiveTab);
                    ChatListTabNavigatorImpl.hideTab(impl, tab);
                    if (equals) {
                        activeTabStorage.previousActiveTab = activeTabStorage.currentActiveTab;
                        activeTabStorage.currentActiveTab = activeTabStorage.activeTabProvider.getValue();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
