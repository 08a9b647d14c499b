/*
 * Runnable that picks one of two actions by the int given with its reporter. 0 calls
 * flushLoggingOnUiThread, and any other value reruns the resume steps on the reporter's fields.
 * The default branch repeats the tail of the config observer in DeferredMetricaReporter, so the
 * two need to stay in step.
 */
package com.yandex.browser.report.metrica;

public final class DeferredMetricaReporter$$ExternalSyntheticLambda0 implements Runnable {
    public final int classId;
    public final DeferredMetricaReporter reporter;

    public DeferredMetricaReporter$$ExternalSyntheticLambda0(DeferredMetricaReporter reporter, int i) {
        this.classId = i;
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        final DeferredMetricaReporter reporter;

        switch (this.classId) {
            case 0:
                this.reporter.flushLoggingOnUiThread();
                break;
            default:
                // Resumes sending deferred events once the critical section has finished.
                reporter = this.reporter;
                // Cleared first because a non-null mRunnable makes the config observer return
                // early without sending anything.
                reporter.mRunnable = null;
                // Still inside a critical section, so it waits again instead of sending.
                if (reporter.mCriticalSectionsManager.isInCriticalSection$2()) {
                    reporter.handleEnteredCriticalSection();
                } else {
                    int oldState = reporter.mInitialState;
                    int curState;
                    // While no config has arrived the reporter drops back to uninitialized, so
                    // queued events stay queued.
                    if (oldState == DeferredMetricaReporter.ACTIVITY_STATE_UNINITIALIZED) {
                        reporter.mState = oldState;
                    } else {
                        curState = reporter.mState;
                        // Sending starts only from a waiting state; READY, DISPATCHING_DIRECTLY
                        // and PAUSED are left alone.
                        if (curState == DeferredMetricaReporter.ACTIVITY_STATE_DEFER_UNTIL_INTERRUPTION || curState == DeferredMetricaReporter.ACTIVITY_STATE_UNINITIALIZED) {
                            reporter.mState = DeferredMetricaReporter.ACTIVITY_STATE_DISPATCHING_DIRECTLY;
                            // Only the head is sent here; reportEvent removes it and posts the
                            // next one.
                            DeferredMetricaReporter$ReportBundle deferredEvent = reporter.mDeferredEvents.peek();
                            if (deferredEvent != null) {
                                reporter.reportEvent(deferredEvent);
                            }
                        }
                    }
                }
        }
    }
}
