/*
 * Runs a group of ReportTasks as one task: each gets its own TaskCallback, their result bundles
 * are merged, and the caller's callback fires once, after the last one completes. A non-null
 * mCallback marks a run in progress; while it is set, added tasks are dropped and execute refuses
 * to start again.
 */
package com.yandex.browser.report.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.report.ReportBundle;

import java.util.ArrayList;
import java.util.List;

public final class ReportTaskQueue implements ReportTask {
    @NonNull
    public final ArrayList<ReportTask> mReportTaskList = new ArrayList<>();
    @NonNull
    public final ArrayList<ReportTaskQueue$TaskCallback> mTaskCallbackList = new ArrayList<>();

    @Nullable
    public ReportTask$Callback mCallback;
    @Nullable
    public ReportBundle mParams;

    public int mUncompletedTaskCount;

    /**
     * Tasks added during a run are discarded, not kept for the next run.
     */
    public final void addTask(@NonNull ReportTask task) {
        if (mCallback == null) {
            mReportTaskList.add(task);
        }
    }

    @Override
    public final boolean execute(@NonNull ReportTask$Callback callback) {
        if (mCallback == null) {
            mParams = new ReportBundle();
            mCallback = callback;
            // The pending count is set before any task starts, so it is already right if a task
            // completes inside its own execute call.
            mUncompletedTaskCount = mReportTaskList.size();

            // Iterates a copy because a refusing task clears mReportTaskList inside this loop.
            List<ReportTask> reportTaskList = new ArrayList<>(mReportTaskList);
            for (ReportTask task : reportTaskList) {
                final ReportTaskQueue$TaskCallback taskCallback = new ReportTaskQueue$TaskCallback();
                taskCallback.mQueue = this;
                mTaskCallbackList.add(taskCallback);

                // A false result aborts the run: every callback handed out so far is detached, so
                // its later completion is ignored, and the queue returns to idle with no tasks.
                if (!task.execute(taskCallback)) {
                    for (ReportTaskQueue$TaskCallback cb : mTaskCallbackList) {
                        cb.mQueue = null;
                    }

                    mCallback = null;
                    mParams = null;

                    mTaskCallbackList.clear();
                    mReportTaskList.clear();
                }
            }
            // Returns true once a run was started, even if a task refused; false only when a run
            // was already in progress.
            return true;
        }
        return false;
    }

    @Override
    public final void cancel() {
        // After a completed or aborted run the list is empty, so this reaches no task.
        for (ReportTask task : mReportTaskList) {
            task.cancel();
        }
    }
}
