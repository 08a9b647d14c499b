/*
 * Completion callback bound to one task of a ReportTaskQueue; it merges that task's result into
 * the queue's shared bundle and finishes the queue when the last pending task reports.
 */
package com.yandex.browser.report.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.report.ReportBundle;

public final class ReportTaskQueue$TaskCallback implements ReportTask$Callback {
    @Nullable
    public ReportTaskQueue mQueue;

    @Override
    public final void onCompleted(@NonNull ReportBundle params) {
        if (mQueue != null) {
            ReportTaskQueue queue = mQueue;
            // Clearing the link first makes repeat or late calls for the same task no-ops, so each
            // task is counted once.
            mQueue = null;

            //noinspection ConstantConditions
            queue.mParams.mParams.putAll(params.mParams);

            // With three tasks the count goes 3, 2, 1, 0, and only the call that reaches 0 fires
            // the queue's callback.
            if (--queue.mUncompletedTaskCount == 0) {
                queue.mCallback.onCompleted(queue.mParams);

                // The reset runs after the callback, so the callback still sees the merged bundle;
                // afterwards the queue is idle and empty.
                queue.mCallback = null;
                queue.mParams = null;
                queue.mTaskCallbackList.clear();
                queue.mReportTaskList.clear();
            }
        }
    }
}
