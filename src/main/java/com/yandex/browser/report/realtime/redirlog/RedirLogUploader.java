package com.yandex.browser.report.realtime.redirlog;

import com.yandex.browser.report.realtime.internal.RTMLibRTReporter$$ExternalSyntheticLambda0;
import com.yandex.browser.report.realtime.internal.RTMThreadUtils;

import org.chromium.base.task.AsyncTask;
import org.chromium.base.task.AsyncTask$$ExternalSyntheticLambda1;

public abstract class RedirLogUploader {

    /**
     * With the dedicated RTM thread enabled, uploads use factory 23 and a separate executor.
     * Otherwise they use factory 24 and the shared AsyncTask thread pool.
     */
    public static AsyncBackgroundTask createBackgroundTask() {
        if (RTMThreadUtils.threadingStrategy.isDedicatedThreadEnabled()) {
            return new AsyncBackgroundTask(
                    new RTMLibRTReporter$$ExternalSyntheticLambda0(23),
                    new RTMLibRTReporter$$ExternalSyntheticLambda0(21),
                    new AsyncTask$$ExternalSyntheticLambda1(8)
            );
        } else {
            return new AsyncBackgroundTask(
                    new RTMLibRTReporter$$ExternalSyntheticLambda0(24),
                    new RTMLibRTReporter$$ExternalSyntheticLambda0(21),
                    AsyncTask.THREAD_POOL_EXECUTOR
            );
        }
    }

}
