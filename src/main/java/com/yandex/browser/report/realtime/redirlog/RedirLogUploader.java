/*
 * Builds the redir-log background task, choosing its runnable id and executor by whether the RTM
 * lib runs on a dedicated thread. With a dedicated thread it uses id 23 and a separately built
 * executor. Otherwise it uses id 24 and AsyncTask.THREAD_POOL_EXECUTOR.
 */
package com.yandex.browser.report.realtime.redirlog;

import com.yandex.browser.report.realtime.internal.RTMThreadUtils;

import org.chromium.base.task.AsyncTask;
import org.chromium.base.task.AsyncTask$$ExternalSyntheticLambda1;

public abstract class RedirLogUploader {

    public static AsyncBackgroundTask createBackgroundTask() {
        if (RTMThreadUtils.threadingStrategy.isDedicatedThreadEnabled()) {
            return new AsyncBackgroundTask(
                    new RedirLogTaskFactory(23),
                    new RedirLogTaskFactory(21),
                    new AsyncTask$$ExternalSyntheticLambda1(8)
            );
        } else {
            // Id 24 takes AsyncBackgroundTask's default branch, which drains stored events before
            // uploading.
            return new AsyncBackgroundTask(
                    new RedirLogTaskFactory(24),
                    new RedirLogTaskFactory(21),
                    AsyncTask.THREAD_POOL_EXECUTOR
            );
        }
    }

}
