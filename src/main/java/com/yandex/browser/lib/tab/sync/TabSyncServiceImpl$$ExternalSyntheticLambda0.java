/*
 * A readiness observer bound to one TabSyncServiceImpl: when the shared-space service reports it
 * is ready, onReady asks that service's SyncService to trigger a refresh, so a sync pass can start
 * once ready.
 */
package com.yandex.browser.lib.tab.sync;

import org.chromium.yandex.shared_space.ReadinessObserver;

public final /* synthetic */ class TabSyncServiceImpl$$ExternalSyntheticLambda0 implements ReadinessObserver {
    public final /* synthetic */ TabSyncServiceImpl tabSyncService;

    public /* synthetic */ TabSyncServiceImpl$$ExternalSyntheticLambda0(TabSyncServiceImpl tabSyncServiceImpl) {
        tabSyncService = tabSyncServiceImpl;
    }

    @Override // org.chromium.yandex.shared_space.ReadinessObserver
    public final void onReady() {
        this.tabSyncService.syncService.triggerRefresh();
    }
}
