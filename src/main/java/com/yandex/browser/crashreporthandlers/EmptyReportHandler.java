/*
 * Base for crash report handlers. processCrashReport must be implemented, while internal errors,
 * initial custom data and dumps without a crash default to doing nothing, so subclasses override
 * only the events they handle.
 */
package com.yandex.browser.crashreporthandlers;

import com.yandex.browser.passman.ActivityHolder;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public abstract class EmptyReportHandler {
    public void handleInternalError(Throwable th) throws InterruptedException, ExecutionException, TimeoutException {
    }

    public void collectInitialCustomData(ActivityHolder activityHolder) {
    }

    public abstract void processCrashReport(ActivityHolder activityHolder) throws InterruptedException, ExecutionException, TimeoutException;

    public void processDumpWithoutCrashing(ActivityHolder activityHolder) throws InterruptedException, ExecutionException, TimeoutException {
    }
}
