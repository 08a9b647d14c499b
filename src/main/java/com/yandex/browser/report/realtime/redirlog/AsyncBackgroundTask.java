/*
 * Background task that builds an upload Runnable and starts it asynchronously on the injected
 * executor. onStartTask picks the Runnable by the factory's $r8$classId. startUploadTaskSync wraps
 * it, with the network request, in a ConnectionRetry$1 that is kept in mUploadTask, and onStopTask
 * cancels that stored task. onStartTask returns true only when a task was actually started.
 */
package com.yandex.browser.report.realtime.redirlog;

import android.content.Context;


import com.yandex.browser.morda.NetworkRequest;

import java.util.Collection;
import java.util.concurrent.Executor;

import org.chromium.components.background_task_scheduler.BackgroundTask;
import org.chromium.components.background_task_scheduler.TaskParameters;
import org.chromium.components.signin.ConnectionRetry$1;

import ru.yandex.searchplugin.ContextRunnable;

public final class AsyncBackgroundTask implements BackgroundTask {

    public final RedirLogTaskFactory mRunnableTaskFactory;
    public final Executor mExecutor;
    /**
     * Set by startUploadTaskSync and cleared by onStopTask; holds the latest started upload so
     * that a stop can cancel it.
     */
    public ConnectionRetry$1 mUploadTask;

    public AsyncBackgroundTask(
            RedirLogTaskFactory runnableTaskFactory,
            RedirLogTaskFactory retrievePendingEventsFactory,
            Executor executor) {
        mRunnableTaskFactory = runnableTaskFactory;
        mExecutor = executor;
    }

    @Override
    public boolean onStartTask(Context context, TaskParameters taskParameters, NetworkRequest request) {
        // Class id 23 uploads through a context-based Runnable; any other id takes the default
        // branch, which drains stored events and uploads them.
        switch (mRunnableTaskFactory.$r8$classId) {
            case 23:
                Runnable r = new ContextRunnable(context, 12);
                return startUploadTaskSync(r, request);
            default:
                Collection<String> pendingEvents = EventStorage.takeEventToSend(context);
                // With no pending events there is nothing to send, so no task starts and false is
                // returned.
                if (pendingEvents == null) {
                    return false;
                }
                Runnable r2 = new EventStorage$UploadRunnable(pendingEvents);
                return startUploadTaskSync(r2, request);
        }
    }

    @Override
    public boolean onStopTask(Context context, TaskParameters taskParameters) {
        if (mUploadTask != null) {
            mUploadTask.cancel(false);
            // Clearing the reference makes a second stop call do nothing.
            mUploadTask = null;
        }
        // Returns false on every stop, whether or not a task was cancelled.
        return false;
    }

    private boolean startUploadTaskSync(Runnable runnable, NetworkRequest request) {

        if (runnable == null) {
            return false;
        } else {
            // Replaces any earlier mUploadTask without cancelling it, so only the newest upload
            // can be stopped by onStopTask.
            mUploadTask = new ConnectionRetry$1(runnable, request);
            mUploadTask.executeOnExecutor(mExecutor);
            return true;
        }
    }
}
