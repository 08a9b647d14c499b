/*
 * Measures one interaction from a start time given by the caller to the moment finish is called,
 * writing the span as an async trace event and recording its duration as a times histogram under
 * the same metric name.
 */
package com.yandex.browser.base.perf;

import android.os.SystemClock;

import ru.yandex.mt.collections.Lists;

public final class InteractionTracker$RealInteraction extends InteractionTracker$Interaction {
    public final long mStartedAtMs;
    public final TraceWriter mTraceWriter;

    /**
     * startedAtMs must come from SystemClock.uptimeMillis, because finish subtracts it from that
     * clock.
     */
    public InteractionTracker$RealInteraction(long startedAtMs, TraceWriter traceWriter) {
        this.mStartedAtMs = startedAtMs;
        this.mTraceWriter = traceWriter;
    }

    @Override
    public final void finish() {
        long uptimeMillis = SystemClock.uptimeMillis();
        TraceWriter traceWriter = this.mTraceWriter;
        traceWriter.writeAsyncTraceEvent(this.mStartedAtMs,
                uptimeMillis,
                "ABRO.LoadPageInNewTab.QueryEnteredToEmptyTabDrawn");
        // For example, a start of 1000 and a finish at 1250 record 250 ms.
        Lists.recordTimesHistogram(uptimeMillis - this.mStartedAtMs, "ABRO.LoadPageInNewTab.QueryEnteredToEmptyTabDrawn");
    }
}
