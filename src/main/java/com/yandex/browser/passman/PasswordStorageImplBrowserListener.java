/*
 * Listens for the browser process start and then does one of two jobs chosen by classId. For 0 it
 * creates the password storage bridge for a PasswordStorageImpl and runs that storage's queued
 * init tasks. For any other value it restores one hidden chat-list tab and shifts the active-tab
 * record when needed. The type of owner must match the job, and filterType goes to the bridge or
 * to the restore info.
 */
package com.yandex.browser.passman;

import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.loader.BrowserLoadingListener$Stub;
import com.yandex.browser.tabs.chatlist.ChatListTabNavigatorImpl;
import com.yandex.browser.tabs.chatlist.TabsRestoreController;
import com.yandex.chatlist.domain.integration.screenactivation.impl.ChatListActiveTabStorageImpl;

import java.util.ArrayList;

public final class PasswordStorageImplBrowserListener extends BrowserLoadingListener$Stub {
    /**
     * 0 selects password storage setup, and owner must then be a PasswordStorageImpl; any other
     * value expects a ChatListTabNavigatorImpl.
     */
    public final int classId;
    public final int filterType;
    public final Object owner;

    public PasswordStorageImplBrowserListener(final Object owner, final int filterType, final int classId) {
        super();
        this.classId = classId;
        this.filterType = filterType;
        this.owner = owner;
    }

    @Override
    public final void onBrowserProcessStarted() {
        switch (this.classId) {
            case 0:
                // Create the native bridge and run tasks queued until initialization.
                final PasswordStorageImpl impl = (PasswordStorageImpl) owner;
                // The bridge exists before the queued tasks run, since those tasks read it.
                impl.mPasswordStorageBridge = new PasswordStorageBridge(impl, this.filterType);
                final ArrayList<Runnable> after = impl.mAfterInitTasks;
                // The tasks are copied and the list cleared before any task runs, so a task that
                // adds to mAfterInitTasks does not disturb the loop.
                final ArrayList<Runnable> list = new ArrayList<>(after);
                after.clear();
                for (final Runnable runnable : list) {
                    runnable.run();
                }
                break;
            default:
                final ChatListTabNavigatorImpl navigatorImpl = (ChatListTabNavigatorImpl) owner;
                final TabsRestoreController tabsRestoreController = navigatorImpl.tabsRestoreController;
                final ChatListActiveTabStorageImpl activeTabStorage = navigatorImpl.activeTabStorage;
                // poll takes at most one controller per start; an empty stack gives null and
                // nothing is restored.
                final TabController tabController = (TabController) tabsRestoreController.stack.poll();
                if (tabController != null) {
                    final boolean isPreviousActiveTab = tabController.equals(activeTabStorage.previousActiveTab);
                    navigatorImpl.tabManager.restoreHiddenTab(ChatListTabNavigatorImpl.createRestoreTabInfo(navigatorImpl, tabController, filterType, isPreviousActiveTab));
                    // When the restored tab was the previous active one, the records shift:
                    // previous takes the old current tab, and current is read again from the
                    // provider.
                    if (isPreviousActiveTab) {
                        activeTabStorage.previousActiveTab = activeTabStorage.currentActiveTab;
                        activeTabStorage.currentActiveTab = activeTabStorage.activeTabProvider.getValue();
                    }
                }
                break;
        }
    }
}
