/*
 * Each instance is one of the three checks that CloseUnusedTabsTask runs before closing tabs,
 * chosen by kind, and returns true when this attempt must be skipped. Kind 0 blocks once the task
 * has already run. Kind 1 blocks while the TabManager is not ready. Any other kind blocks while
 * tab sync exists but reports that it has not started.
 */
package com.yandex.browser.tabs.closeunused;

import androidx.lifecycle.LiveData;

import com.yandex.browser.lib.tab.sync.TabSyncObservableInternal;
import com.yandex.browser.tabs.TabManager;

import kotlin.jvm.functions.Function0;

// Returns true while closing unused tabs has to wait.
public final class CloseUnusedTabsConstraint implements Function0 {
    public final int kind;
    public final CloseUnusedTabsTask task;

    @Override
    public final Object invoke() {
        boolean blocked;
        boolean syncNotStarted = false;
        boolean notReady = true;
        switch (this.kind) {
            case 0:
                // tryCloseTabs sets isDone once every check passes, so this check limits each task
                // to one closing run.
                blocked = this.task.isDone;
                return blocked;
            case 1:
                if (((TabManager) this.task.tabManager.get()).mReady) {
                    notReady = false;
                }
                blocked = notReady;
                return blocked;
            default:
                CloseUnusedTabsTask closeUnusedTabsTask = this.task;
                TabSyncObservableInternal tabSyncObservableInternal = (TabSyncObservableInternal) closeUnusedTabsTask.tabSyncObservable.value;
                if (tabSyncObservableInternal != null) {
                    LiveData liveData = tabSyncObservableInternal.tabSyncStarted;
                    // If the sync component is absent or tabSyncStarted is null, syncNotStarted
                    // stays false, so sync does not hold closing back.
                    if (liveData != null && !((Boolean) liveData.getValue()).booleanValue()) {
                        syncNotStarted = true;
                    }
                    blocked = syncNotStarted;
                    return blocked;
                }
                blocked = syncNotStarted;
                return blocked;
        }
    }

    public CloseUnusedTabsConstraint(CloseUnusedTabsTask closeUnusedTabsTask, int i) {
        this.kind = i;
        this.task = closeUnusedTabsTask;
    }
}
