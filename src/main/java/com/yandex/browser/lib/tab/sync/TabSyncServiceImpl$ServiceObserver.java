/*
 * Holds a reference to one TabSyncServiceImpl, set once in the constructor; it has no behaviour of
 * its own.
 */
package com.yandex.browser.lib.tab.sync;

public final class TabSyncServiceImpl$ServiceObserver {
    public final /* synthetic */ TabSyncServiceImpl tabSyncService;

    public TabSyncServiceImpl$ServiceObserver(TabSyncServiceImpl tabSyncServiceImpl) {
        tabSyncService = tabSyncServiceImpl;
    }
}
