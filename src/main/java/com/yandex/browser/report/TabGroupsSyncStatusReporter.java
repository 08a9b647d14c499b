/*
 * At deferred start, records whether tabs and groups sync is enabled. It then registers a sync
 * state listener with the sync manager, and an activity listener that carries both this reporter
 * and that listener.
 */
package com.yandex.browser.report;

import com.yandex.browser.SyncActivityListener;
import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.browser.lib.tabui.group.allgroups.TabGroupsSyncReporter;
import com.yandex.browser.sync.SyncManagerImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;

import javax.inject.Provider;

public final class TabGroupsSyncStatusReporter implements DeferredActivityStart {
    public final Provider syncManager;
    public final ActivityCallbackDispatcher activityCallbackDispatcher;

    /**
     * Holds the sync state captured at deferred start. It is false until onDeferredBrowserStart
     * runs.
     */
    public boolean wasEnabled;

    public TabGroupsSyncStatusReporter(Provider syncManager,
            TabGroupsSyncReporter syncReporter,
            ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.syncManager = syncManager;
        this.activityCallbackDispatcher = activityCallbackDispatcher;
    }

    @Override
    public void onDeferredBrowserStart() {
        // The state is read before the listener is added, so wasEnabled is already set when the
        // listener is registered.
        wasEnabled = ((SyncManagerImpl) syncManager.get()).isTabsAndGroupsSyncEnabled();
        SyncStateListener listener = new SyncStateListener(this, 5);
        ((SyncManagerImpl) syncManager.get()).addSyncChangedStateListener(listener);

        activityCallbackDispatcher.addListener(new SyncActivityListener(14, this, listener));
    }

}
