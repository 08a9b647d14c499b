package com.yandex.browser.session;

import androidx.collection.LongSparseArray;

import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.session.api.BackendRestoreCallback;

import org.chromium.base.task.PostTask;

import java.util.UUID;

/**
 * The backend's restore callback for one TabsRestoreTask (the restore role moved out of
 * ClidProviderHolder, with MainRootRunnable's kind 11). The restore callbacks pass their arguments
 * unchanged to the task; completion runs the task's onComplete on the UI thread.
 */
public final class TabsRestoreTaskCallback implements BackendRestoreCallback, Runnable {
    public final TabsRestoreTask task;

    public TabsRestoreTaskCallback(TabsRestoreTask task) {
        this.task = task;
    }

    @Override
    public void onComplete() {
        // If the caller is already on the target thread for these traits, the task runs at once.
        // Otherwise it is posted.
        PostTask.runOrPostTask(this, 8);
    }

    @Override
    public void run() {
        task.onComplete();
    }

    @Override
    public void restoreAccessOrder(LongSparseArray<UUID> array) {
        task.restoreAccessOrder(array);
    }

    @Override
    public void restoreTabParent(UUID tabId, UUID parentId) {
        task.restoreTabParent(tabId, parentId);
    }

    @Override
    public void restoreTabRow(UUID tabId, boolean flag, long value, String text, TabState state) {
        task.restoreTabRow(tabId, flag, value, text, state);
    }
}
