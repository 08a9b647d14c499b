/*
 * Runs one report task whose behaviour depends on an integer type fixed at construction. Types 0
 * and 1 run a GraphRequestAsyncTask on the parallel executor with different arguments. Any other
 * type runs an ImageSaver$SaverTask on the low-priority executor, but only when an
 * ExternalProvidersHelper instance exists. execute starts the background work and stores it in
 * mReportBundleAsyncTask so that cancel can stop it later, and cancel casts that field by the same
 * type. When no helper instance exists, execute completes the queue callback at once instead of
 * starting background work.
 */
package com.yandex.browser.report;

import android.content.Context;
import android.os.AsyncTask;

import com.facebook.GraphRequestAsyncTask;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.report.utils.ReportTask;
import com.yandex.browser.report.utils.ReportTask$Callback;
import com.yandex.browser.report.utils.ReportTaskQueue;
import com.yandex.browser.report.utils.ReportTaskQueue$TaskCallback;
import com.yandex.browser.subresourcefilter.ExternalProvidersHelper;
import com.yandex.images.ImageSaver$SaverTask;

import java.util.HashMap;

public final class LogDeveloperStatusTask implements ReportTask {
    public final int mTaskType;
    /**
     * Holds the task started by the latest execute call. It is null until execute runs, and it
     * stays null for the default type when no helper instance exists; the null checks in cancel
     * cover both cases.
     */
    public AsyncTask mReportBundleAsyncTask;

    /**
     * Type 1 keeps the activity itself as its context, while every other type keeps only the
     * application context.
     */
    public LogDeveloperStatusTask(YandexBrowserMainActivity activity, int i) {
        this.mTaskType = i;
        switch (i) {
            case 1:
                this.mContext = activity;
                return;
            case 2:
                this.mContext = activity.getApplicationContext();
                return;
            default:
                this.mContext = activity.getApplicationContext();
                return;
        }
    }

    public final Context mContext;

    @Override
    public final void cancel() {
        // Cancels with interruption allowed and does nothing if execute has not stored a task yet.
        // The cast in each branch follows the type chosen in execute, so type 0 or 1 holds a
        // GraphRequestAsyncTask and any other type holds a SaverTask.
        switch (this.mTaskType) {
            case 0:
                GraphRequestAsyncTask reportBundleAsyncTask = (GraphRequestAsyncTask) this.mReportBundleAsyncTask;
                if (reportBundleAsyncTask != null) {
                    reportBundleAsyncTask.cancel(true);
                    return;
                }
                return;
            case 1:
                GraphRequestAsyncTask reportBundleAsyncTask2 = (GraphRequestAsyncTask) this.mReportBundleAsyncTask;
                if (reportBundleAsyncTask2 != null) {
                    reportBundleAsyncTask2.cancel(true);
                    return;
                }
                return;
            default:
                ImageSaver$SaverTask reportBundleAsyncTask3 = (ImageSaver$SaverTask) this.mReportBundleAsyncTask;
                if (reportBundleAsyncTask3 != null) {
                    reportBundleAsyncTask3.cancel(true);
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean execute(ReportTask$Callback callback) {
        // Always returns true. The callback must be a ReportTaskQueue$TaskCallback, because every
        // branch casts it to that type.
        switch (this.mTaskType) {
            case 0:
                // Types 0 and 1 differ only in the last constructor argument, 6 versus 5.
                AsyncTask graphRequestAsyncTask = new GraphRequestAsyncTask(this, (ReportTaskQueue$TaskCallback) callback, 6);
                this.mReportBundleAsyncTask = graphRequestAsyncTask;
                graphRequestAsyncTask.executeOnExecutor(YaExecutor.PARALLEL_EXECUTOR, new Void[0]);
                return true;
            case 1:
                AsyncTask graphRequestAsyncTask2 = new GraphRequestAsyncTask(this, (ReportTaskQueue$TaskCallback) callback, 5);
                this.mReportBundleAsyncTask = graphRequestAsyncTask2;
                graphRequestAsyncTask2.executeOnExecutor(YaExecutor.PARALLEL_EXECUTOR, new Void[0]);
                return true;
            default:
                final ExternalProvidersHelper instance = ExternalProvidersHelper.getInstance();
                if (instance == null) {
                    // No provider: complete the task right away with empty params
                    final HashMap properties = new HashMap();
                    ReportTaskQueue$TaskCallback taskCallback = (ReportTaskQueue$TaskCallback) callback;
                    ReportTaskQueue reportTaskQueue = taskCallback.mQueue;
                    if (reportTaskQueue != null) {
                        // Clearing mQueue before reporting means this callback completes its queue
                        // at most once; a callback whose queue is already null does nothing.
                        taskCallback.mQueue = null;
                        reportTaskQueue.mParams.mParams.putAll(properties);
                        // Each completed task lowers the pending count. For example, with three
                        // tasks queued, the third completion takes the count from 1 to 0 and calls
                        // onCompleted with the merged params.
                        int i = reportTaskQueue.mUncompletedTaskCount - 1;
                        reportTaskQueue.mUncompletedTaskCount = i;
                        if (i == 0) {
                            reportTaskQueue.mCallback.onCompleted(reportTaskQueue.mParams);
                            // After notifying, the queue releases its callback, params and task
                            // lists.
                            reportTaskQueue.mCallback = null;
                            reportTaskQueue.mParams = null;
                            reportTaskQueue.mTaskCallbackList.clear();
                            reportTaskQueue.mReportTaskList.clear();
                        }
                    }
                    return true;
                }
                // The saver task receives the helper instance and the callback, and it runs on the
                // low-priority executor rather than the parallel one that types 0 and 1 use.
                AsyncTask saverTask = new ImageSaver$SaverTask(this, instance, (ReportTaskQueue$TaskCallback) callback);
                this.mReportBundleAsyncTask = saverTask;
                saverTask.executeOnExecutor(YaExecutor.LOW_PRIORITY_EXECUTOR, new Void[0]);

                return true;
        }
    }
}
