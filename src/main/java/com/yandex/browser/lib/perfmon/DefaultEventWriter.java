/*
 * Adapts EventWriter calls to a TraceWriter, reading and updating that writer's fields directly.
 * Interval events, including those built from EventInterval and SessionTiming, all go through
 * writeAsyncTraceEvent. Instant long and double values each take a fresh id from the writer's
 * shared counter. Such an event is added to the writer's pending list while its native side is not
 * ready; otherwise it goes straight to a native call. The queue check runs under the writer's
 * mLock, so it stays consistent with other code that changes readiness under that lock.
 */
package com.yandex.browser.lib.perfmon;

import J.N;

import com.yandex.android.common.logger.Log;
import com.yandex.android.stats.SessionTiming;
import com.yandex.browser.base.perf.TraceWriter;
import com.yandex.browser.base.perf.TraceWriter$InstantDoubleEvent;
import com.yandex.browser.base.perf.TraceWriter$InstantLongEvent;
import com.yandex.browser.base.traceevents.EventInterval;
import com.yandex.browser.base.traceevents.EventWriter;

import java.util.ArrayList;

import org.chromium.base.TraceEvent;

public final class DefaultEventWriter implements EventWriter {
    public final TraceWriter traceWriter;

    public DefaultEventWriter(TraceWriter traceWriter) {
        this.traceWriter = traceWriter;
    }

    @Override
    public final void writeEvent(long startTime, long endTime, String name) {
        this.traceWriter.writeAsyncTraceEvent(startTime, endTime, name);
    }

    @Override
    public final void writeEvent(EventInterval eventInterval, String name) {
        // Both ends use uptimeMillis, so the interval is passed as uptime milliseconds.
        writeEvent(eventInterval.begin.uptimeMillis, eventInterval.end.uptimeMillis, name);
    }

    @Override
    public final void writeEvent(long value, String name) {
        TraceWriter traceWriter = this.traceWriter;
        // The id is taken before the readiness check, so queued and direct events share one
        // increasing sequence and are never given the same id.
        long eventId = traceWriter.mLastUsedId.incrementAndGet();
        // This unlocked read skips the lock once native is ready. The check is repeated under
        // mLock because readiness can change in between. A null pending list also falls through to
        // the direct native call.
        if (!traceWriter.mNativeReady) {
            synchronized (traceWriter.mLock) {
                ArrayList pendingEvents = traceWriter.mPendingEvents;
                // Native side is not ready yet: queue the event for later
                if (!traceWriter.mNativeReady && pendingEvents != null) {
                    pendingEvents.add(new TraceWriter$InstantLongEvent(eventId, value, name));
                    return;
                }
            }
        }
        // Direct path: name, id and value go to the native side immediately.
        N.M5zuRcjr(name, eventId, value);
    }

    @Override
    public final void writeEvent() {
        // Emits a single instant trace event with a fixed name; it takes no arguments.
        TraceEvent.instant("ABRO.Startup.First");
    }

    @Override
    public final void writeEvent(String name, SessionTiming sessionTiming) {
        if (Log.isEnabled()) {
            sessionTiming.toString();
        }
        // The span runs from the session start to the stage timestamp, both in performance clock
        // time, and is written as an async interval event through the overload above.
        writeEvent(sessionTiming.getSessionStartTimeStamp().mPerformanceClockTime, sessionTiming.getStageTimestamp().mPerformanceClockTime, name);
    }

    @Override
    public final void writeEvent(double value, String name) {
        TraceWriter traceWriter = this.traceWriter;
        // Same id, queue and direct-call steps as the long overload; only the queued event type
        // and the native call differ.
        long eventId = traceWriter.mLastUsedId.incrementAndGet();
        if (!traceWriter.mNativeReady) {
            synchronized (traceWriter.mLock) {
                ArrayList pendingEvents = traceWriter.mPendingEvents;
                // Native side is not ready yet: queue the event for later
                if (!traceWriter.mNativeReady && pendingEvents != null) {
                    pendingEvents.add(new TraceWriter$InstantDoubleEvent(name, eventId, value));
                    return;
                }
            }
        }
        N.MnB$7rfV(name, eventId, value);
    }
}
