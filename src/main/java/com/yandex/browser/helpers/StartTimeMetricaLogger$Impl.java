/*
 * Records the elapsed-realtime timestamp of each startup event and hands the complete map to a
 * task on the executor. Setting the map to null ends measurement for good. A reset, a duplicate
 * event or a completed report all do this, and later events are then ignored.
 */
package com.yandex.browser.helpers;

import android.os.SystemClock;

import com.yandex.browser.BrowserProvider$1;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class StartTimeMetricaLogger$Impl extends StartTimeMetricaLogger {
    public HashMap mDurations = new HashMap();
    public final Executor mExecutor;

    public StartTimeMetricaLogger$Impl(Executor executor) {
        this.mExecutor = executor;
    }

    @Override
    public final void reset() {
        this.mDurations = null;
    }

    @Override
    public final void onEvent(StartTimeMetricaLogger$Event event) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        HashMap durations = this.mDurations;
        if (durations != null) {
            // A repeated event invalidates the whole measurement.
            if (durations.containsKey(event)) {
                this.mDurations = null;
                return;
            }
            this.mDurations.put(event, Long.valueOf(elapsedRealtime));
            // Completion is decided by count. With 13 constants, the 13th distinct event triggers
            // the report.
            if (this.mDurations.size() == StartTimeMetricaLogger$Event.values().length) {
                BrowserProvider$1 task = new BrowserProvider$1(this.mDurations, 22);
                // Nulled before dispatch, so no further events are written into the map the task
                // now holds.
                this.mDurations = null;
                this.mExecutor.execute(task);
            }
        }
    }
}
