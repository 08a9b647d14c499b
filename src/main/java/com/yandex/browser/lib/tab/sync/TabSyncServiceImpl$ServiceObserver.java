package com.yandex.browser.lib.tab.sync;

import org.chromium.yandex.shared_space.SyncEventObserver;

/**
 * Holds a reference to its owning service and hands each shared space event to it.
 */
public final class TabSyncServiceImpl$ServiceObserver implements SyncEventObserver {
    public final /* synthetic */ TabSyncServiceImpl tabSyncService;

    public TabSyncServiceImpl$ServiceObserver(TabSyncServiceImpl tabSyncServiceImpl) {
        tabSyncService = tabSyncServiceImpl;
    }

    @Override
    public void onSyncEvent(SyncEvent event) {
        TabSyncServiceImpl._access$emitEvent(tabSyncService, event);
    }
}
