package com.yandex.browser.cpuusage.startup;

import android.os.SystemClock;

import com.yandex.browser.base.traceevents.EventWriter;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;

/**
 * The CPU-usage histogram recorder (the histogram role of ru.yandex.mt.async.Debouncer, moved here
 * with its constructor unchanged): handler is the histogram proxy, runnable the event writer and
 * delay the threshold ProcStatCallback compares against.
 */
public final class ProcStatHistogramRecorder {
    public final Object handler;
    public Object runnable;
    public long delay;

    public ProcStatHistogramRecorder(RecordHistogramProxyImpl recordHistogramProxyImpl, EventWriter eventWriter) {
        this.handler = recordHistogramProxyImpl;
        this.runnable = eventWriter;
        // Backdated by 5000 ms. For example, elapsedRealtime 100000 stores 95000.
        this.delay = SystemClock.elapsedRealtime() - 5000L;
    }
}
