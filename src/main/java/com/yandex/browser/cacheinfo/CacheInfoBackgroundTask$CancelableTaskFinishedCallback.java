/*
 * Callback whose behaviour is chosen by classId. With 0 it wraps the scheduler's finish callback,
 * and cancel detaches it; with 1 it wraps an async task, and cancel stops that task. taskFinished
 * forwards to mBody only while it is set, so after detaching, a finish report is dropped.
 */
package com.yandex.browser.cacheinfo;

import com.yandex.browser.base.utils.async.Cancellable;
import com.yandex.browser.dashboard.dashboardservice.FaviconProcessorAsyncTask;
import com.yandex.browser.morda.NetworkRequest;

import org.chromium.components.background_task_scheduler.BackgroundTask$TaskFinishedCallback;

public final class CacheInfoBackgroundTask$CancelableTaskFinishedCallback implements BackgroundTask$TaskFinishedCallback, Cancellable {
    public Object mBody;
    // Selects which of the callback implementations sharing this class this instance is.
    public final int classId;

    public CacheInfoBackgroundTask$CancelableTaskFinishedCallback() {
        classId = 0;
    }

    public CacheInfoBackgroundTask$CancelableTaskFinishedCallback(FaviconProcessorAsyncTask task) {
        classId = 1;
        mBody = task;
    }

    @Override
    public final void cancel() {
        switch (classId) {
            case 0:
                mBody = null;
                return;
            default:
                ((FaviconProcessorAsyncTask) mBody).cancel(false);
                return;
        }
    }

    @Override
    public void taskFinished(boolean needsReschedule) {
        NetworkRequest finishedCallback = (NetworkRequest) mBody;
        // Null after cancel or after CacheInfoBackgroundTask.onStopTask, in which case nothing is
        // reported.
        if (finishedCallback != null) {
            finishedCallback.taskFinished(needsReschedule);
        }
    }
}
