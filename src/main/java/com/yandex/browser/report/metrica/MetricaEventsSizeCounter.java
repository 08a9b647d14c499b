/*
 * Measures how many events are logged to AppMetrica and their total UTF-8 size, then reports both
 * as histograms. Producers add (name, payload) pairs to eventsBuffer and call
 * tryStartEventProcessing from the UI thread. That starts a chain of background tasks, each
 * measuring a bounded batch with processEvent, until the buffer is empty or stopping is requested.
 * recordHistograms raises the stop flag, drains what is left on the calling thread, then reads and
 * zeroes both atomic counters under the lock before recording them.
 */
package com.yandex.browser.report.metrica;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.pay.base.api.YPay;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.Charsets;

/**
 * A class that counts stats for the events logged into AppMetrica
 */
public final class MetricaEventsSizeCounter {

    public final RecordHistogramProxyImpl recordHistogramProxy;

    /**
     * Holds pairs of event name and payload, where the payload is null, a String or a Map, as
     * processEvent expects.
     */
    public final ConcurrentLinkedQueue eventsBuffer;
    public final AtomicInteger eventsTotalSize;
    public final AtomicInteger eventsCount;
    public final AtomicBoolean shouldStopAsyncExecution;
    public final ReentrantLock lock;

    /**
     * Keeps repeated tryStartEventProcessing calls from starting a second chain while one is
     * already scheduled.
     */
    public boolean isAsyncExecutionStarted = false;

    public MetricaEventsSizeCounter(final RecordHistogramProxyImpl recordHistogramProxy) {
        this.recordHistogramProxy = recordHistogramProxy;
        eventsBuffer = new ConcurrentLinkedQueue();
        eventsTotalSize = new AtomicInteger(0);
        eventsCount = new AtomicInteger(0);
        shouldStopAsyncExecution = new AtomicBoolean(false);
        lock = new ReentrantLock();
    }

    public final void tryStartEventProcessing() {
        // Calls off the UI thread return without starting, so their events stay queued until a
        // later UI-thread call or recordHistograms drains them.
        if (!com.yandex.images.utils.ThreadUtils.isOnUiThread()) return;

        if (isAsyncExecutionStarted) return;

        isAsyncExecutionStarted = true;
        scheduleProcessEventsAsync();
    }

    public final void scheduleProcessEventsAsync() {
        // Ends the chain and clears the started flag, so the next tryStartEventProcessing can
        // begin a new one.
        if (shouldStopAsyncExecution.get() || eventsBuffer.isEmpty()) {
            isAsyncExecutionStarted = false;
            return;
        }

        // Runs one batch in the background; on success it calls itself again for the next batch,
        // and on failure it only clears the started flag.
        YPay.runAsync(() -> {
            processEventsAsync();
            return Unit.INSTANCE;
        }, 0)
        .then(unit -> scheduleProcessEventsAsync(), e -> isAsyncExecutionStarted = false);
    }

    private void processEventsAsync() {
        // Caps the batch at the current size plus 20 so that producers adding events meanwhile
        // cannot keep one task looping; with 5 queued, at most 25 polls run.
        int eventsToProcess = eventsBuffer.size() + 20;

        for (int i = 1; i <= eventsToProcess; i++) {
            Pair event = (Pair) eventsBuffer.poll();
            if (event == null) {
                break;
            }
            processEvent(event);
        }
    }

    /**
     * Adds the UTF-8 byte length of the name and payload to the running total and counts one
     * event. The name must be a String, and a Map payload counts each key plus String.valueOf of
     * each non-null value, so ("ab", {"k": 12}) adds 2 + 1 + 2 = 5 bytes.
     */
    public final void processEvent(final Pair event) {
        int eventSize = 0;
        if (event.getSecond() == null) {
            eventSize += ((String) event.getFirst()).getBytes(Charsets.UTF_8).length;
        } else if (event.getSecond() instanceof String) {
            eventSize += ((String) event.getFirst()).getBytes(Charsets.UTF_8).length;
            eventSize += ((String) event.getSecond()).getBytes(Charsets.UTF_8).length;
        } else {
            eventSize += ((String) event.getFirst()).getBytes(Charsets.UTF_8).length;
            final Map<String, Object> params = (Map<String, Object>) event.getSecond();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                eventSize += entry.getKey().getBytes(Charsets.UTF_8).length;
                if (entry.getValue() == null) {
                    continue;
                }
                eventSize += String.valueOf(entry.getValue()).getBytes(Charsets.UTF_8).length;
            }
        }
        eventsTotalSize.getAndAdd(eventSize);
        eventsCount.incrementAndGet();
    }

    public final void recordHistograms() {
        // Raising the stop flag first makes the background chain end at its next scheduling check,
        // leaving this thread to drain the rest.
        lock.lock();
        try {
            shouldStopAsyncExecution.set(true);
        } finally {
            lock.unlock();
        }

        // Process the events still left in the buffer
        int eventsToProcess = eventsBuffer.size() + 20;
        for (int i = 1; i <= eventsToProcess; i++) {
            Pair event = (Pair) eventsBuffer.poll();
            if (event == null) {
                break;
            }
            processEvent(event);
        }
        eventsBuffer.size();

        // When nothing has been measured, no histograms are recorded.
        if (eventsCount.get() == 0) return;

        int countToRecord;
        int sizeToRecord;

        lock.lock();
        try {
            // Both counters are read and zeroed together, so the next flush counts only events
            // measured after this one.
            countToRecord = eventsCount.getAndSet(0);
            sizeToRecord = eventsTotalSize.getAndSet(0);
        } finally {
            lock.unlock();
        }

        recordHistogramProxy.recordCountHistogram(countToRecord, "ABRO.LogsCount.Count");
        recordHistogramProxy.mSink.recordCustomCountHistogram(
                sizeToRecord, 100, 5000000, 50, "ABRO.LogsCount.SizeInBytes");
        recordHistogramProxy.mHistogramLogger.logCountHistogram(sizeToRecord, "ABRO.LogsCount.SizeInBytes");

        shouldStopAsyncExecution.set(false);
    }
}
