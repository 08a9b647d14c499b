package com.yandex.browser.report.metrica;

import android.os.Handler;

import com.yandex.browser.base.idlehandler.IdleTask;

/**
 * Posts the delayed report of DeferredMetricaReporter once the scheduler is idle.
 * Moved out of PassportUidProviderIdleTask (kind 3).
 */
public final class DeferredMetricaReporter$ReportIdleTask extends IdleTask {
    public final DeferredMetricaReporter target;

    public DeferredMetricaReporter$ReportIdleTask(DeferredMetricaReporter target) {
        this.target = target;
    }

    @Override
    public final void run() {
        DeferredMetricaReporter reporter = (DeferredMetricaReporter) this.target;
        Handler handler = reporter.mHandler;
        if (reporter.mShouldLogInterruption) {
            reporter.mShouldLogInterruption = false;
        }
        reporter.mIdleTask = null;
        // Any report already waiting is dropped first, so only one delayed report is
        // pending at a time.
        Runnable runnable = reporter.mRunnable;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        reporter.mRunnable = new DeferredMetricaReporter$$ExternalSyntheticLambda0(reporter, 1);
        handler.postDelayed(reporter.mRunnable, reporter.mReportingDelay);
        return;
    }
}
