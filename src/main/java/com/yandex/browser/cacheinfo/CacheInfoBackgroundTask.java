/*
 * Runs one of two background jobs, chosen by classId, which only the constructors set. The
 * executor-taking constructor gives classId 0, which runs a SessionLoggerJob behind a cancelable
 * wrapper around the scheduler's finished callback. The no-argument constructor gives classId 1,
 * which posts a report task on YaExecutor.PARALLEL_EXECUTOR, but only while
 * PERIODIC_EXPERIMENTS_REPORT is enabled. onStopTask cancels only the classId 0 wrapper, and both
 * kinds use cancelableCallback for different contents.
 */
package com.yandex.browser.cacheinfo;

import android.content.Context;

import com.yandex.android.log.SessionLoggerJob;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.config.Features;
import com.yandex.browser.morda.NetworkRequest;
import com.yandex.browser.report.experiments.ExperimentsReporter;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.tabs.ChromiumTabActionRunnable;

import java.util.concurrent.Executor;

import org.chromium.components.background_task_scheduler.BackgroundTask;
import org.chromium.components.background_task_scheduler.TaskParameters;

public final class CacheInfoBackgroundTask implements BackgroundTask {
    // Selects which of the task implementations sharing this class this instance is.
    public final int classId;
    /**
     * Holds the CancelableTaskFinishedCallback of a running classId 0 task, or the
     * ExperimentsReporter for classId 1. onStopTask touches it only for classId 0, so the reporter
     * survives a stop.
     */
    public Object cancelableCallback;
    public final Executor executor;

    public CacheInfoBackgroundTask(PostTaskExecutors$ExecutorServiceWrapper executor) {
        classId = 0;
        this.executor = executor;
    }

    @Override
    public final boolean onStartTask(Context context, TaskParameters taskParameters, NetworkRequest taskFinishedCallback) {
        switch (classId) {
            case 0: {
                CacheInfoBackgroundTask$CancelableTaskFinishedCallback callback = new CacheInfoBackgroundTask$CancelableTaskFinishedCallback();
                // The job gets this wrapper rather than the scheduler's callback itself, so
                // onStopTask can cut the link by clearing mBody.
                callback.mBody = taskFinishedCallback;
                this.cancelableCallback = callback;
                Runnable task = new SessionLoggerJob(context, callback);
                this.executor.execute(task);
                return true;
            }
            default: {
                boolean isTaskStarted;
                if (!Features.PERIODIC_EXPERIMENTS_REPORT.isEnabled()) {
                    // With the feature off nothing is posted, so the result is false.
                    isTaskStarted = false;
                } else {
                    this.executor.execute(new ChromiumTabActionRunnable(15, this, taskFinishedCallback));
                    isTaskStarted = true;
                }
                return isTaskStarted;
            }
        }
    }

    @Override
    public final boolean onStopTask(Context context, TaskParameters taskParameters) {
        switch (classId) {
            case 0:
                CacheInfoBackgroundTask$CancelableTaskFinishedCallback callback = (CacheInfoBackgroundTask$CancelableTaskFinishedCallback) cancelableCallback;
                if (callback != null) {
                    // A null check is needed because stop can arrive when no start has stored a
                    // callback.
                    callback.mBody = null;
                }
                cancelableCallback = null;
                return true;
            default:
                return true;
        }
    }

    public CacheInfoBackgroundTask() {
        classId = 1;
        MainRoot mainRoot = MainRoot.INSTANCE;
        ((Yatagan$YazekaAppMainApplicationComponent) mainRoot.getComponent()).cacheExecutorsProvider();
        PostTaskExecutors$ExecutorServiceWrapper dispatcher = YaExecutor.PARALLEL_EXECUTOR;
        ExperimentsReporter reporter = ((Yatagan$YazekaAppMainApplicationComponent) mainRoot.getComponent()).cacheExperimentsReporter();
        this.executor = dispatcher;
        cancelableCallback = reporter;
    }
}
