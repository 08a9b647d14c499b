/*
 * Buffers async trace events until native tracing is ready, then writes them straight through.
 * writeAsyncTraceEvent assigns each event a new id and nanosecond timestamps, and either queues it
 * under mLock or passes it to N.MJ9gD1hY. onNativeTracingReady sets mNativeReady once and flushes
 * the queue in insertion order.
 */
package com.yandex.browser.base.perf;

import J.N;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class TraceWriter {
    /**
     * Set to null when drained; a null list means queueing has ended.
     */
    public ArrayList mPendingEvents = new ArrayList();
    /**
     * Volatile so the unlocked fast-path check sees the flag once it is set under mLock.
     */
    public volatile boolean mNativeReady;
    public final Object mLock = new Object();
    public final AtomicLong mLastUsedId = new AtomicLong();

    public final void writeAsyncTraceEvent(long startMs, long endMs, String name) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // 1500 ms becomes 1,500,000,000 ns. Ids start at 1 because the counter begins at 0.
        long nanos = timeUnit.toNanos(startMs);
        long nanos2 = timeUnit.toNanos(endMs);
        long incrementAndGet = this.mLastUsedId.incrementAndGet();
        if (!this.mNativeReady) {
            // Queue the event until native tracing is ready.
            synchronized (this.mLock) {
                ArrayList pendingEvents = this.mPendingEvents;
                // Rechecked under the lock: if the ready call got there first, the event goes to
                // the direct call instead of into a list that has already been drained.
                if (!this.mNativeReady && pendingEvents != null) {
                    pendingEvents.add(new TraceWriter$AsyncEvent(name, incrementAndGet, nanos, nanos2));
                    return;
                }
            }
        }
        N.MJ9gD1hY(name, incrementAndGet, nanos, nanos2);
    }

    public final void onNativeTracingReady() {
        if (this.mNativeReady) {
            return;
        }
        ArrayList pendingEvents = null;
        synchronized (this.mLock) {
            if (!this.mNativeReady) {
                if (this.mPendingEvents != null) {
                    // The flag is set and the list detached under the same lock writers use, so no
                    // event can be queued after the drain.
                    this.mNativeReady = true;
                    ArrayList events = this.mPendingEvents;
                    this.mPendingEvents = null;
                    pendingEvents = events;
                }
            }
        }
        if (pendingEvents == null) {
            return;
        }
        // Flushing runs outside the lock, so events written at the same time may reach native
        // before older queued ones.
        Iterator iterator = pendingEvents.iterator();
        while (iterator.hasNext()) {
            ((TraceWriter$Event) iterator.next()).flush();
        }
    }
}
