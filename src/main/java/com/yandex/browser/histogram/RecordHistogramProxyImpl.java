/*
 * Routes histogram samples to a sink that is picked at construction. While the browser process is
 * not ready, samples go to a buffering sink; otherwise they go to the native sink. Every record
 * method forwards to whatever mSink holds at the moment of the call. The count, percentage and
 * time variants also send the sample to the logger. The constructor registers a loading listener
 * that keeps a reference to this proxy.
 */
package com.yandex.browser.histogram;

import com.yandex.browser.loader.BrowserLoadingController;

import java.util.concurrent.TimeUnit;

public final class RecordHistogramProxyImpl {
    public final HistogramLogger mHistogramLogger;
    public final NativeHistogramSink mNativeHistogramSink;
    /**
     * Volatile and read on each record call, so a sink assigned from another thread is seen by
     * later samples.
     */
    public volatile HistogramSink mSink;

    public RecordHistogramProxyImpl(BrowserLoadingController controller, NativeHistogramSink nativeSink, HistogramLogger histogramLogger) {
        boolean browserProcessReady = controller.isBrowserProcessReady();
        this.mNativeHistogramSink = nativeSink;
        // Samples are buffered until the browser process is ready to take them.
        this.mSink = !browserProcessReady ? new BufferingHistogramSink() : nativeSink;
        this.mHistogramLogger = histogramLogger;
        // The listener is registered after mSink is set, so it cannot observe the field
        // unassigned.
        controller.addLoadingListener(new RecordHistogramProxyImpl$BrowserLoadingListener(this));
    }

    public final void recordBooleanHistogram(String s, boolean z) {
        this.mSink.recordBooleanHistogram(s, z);
    }

    public final void recordCountHistogram(int i, String histogramName) {
        this.mSink.recordCountHistogram(i, histogramName);
        this.mHistogramLogger.logCountHistogram(i, histogramName);
    }

    public final void recordCustomTimesHistogram(int i, long j, long j2, long j3, String histogramName, TimeUnit timeUnit) {
        this.mSink.recordCustomTimesHistogram(i, j, j2, j3, histogramName, timeUnit);
        // Only the sample value j reaches the logger, together with the name and unit; j2 and j3
        // go to the sink alone.
        this.mHistogramLogger.logTimeHistogram(histogramName, j, timeUnit);
    }

    public final void recordEnumeratedHistogram(int i, int i2, String s) {
        this.mSink.recordEnumeratedHistogram(i, i2, s);
    }

    /**
     * Percentages are logged as counts, while boolean and enumerated samples are not logged at
     * all.
     */
    public final void recordPercentageHistogram(int i, String histogramName) {
        this.mSink.recordPercentageHistogram(i, histogramName);
        this.mHistogramLogger.logCountHistogram(i, histogramName);
    }

    public final void recordTimesHistogram(String histogramName, long j, TimeUnit timeUnit) {
        this.mSink.recordTimesHistogram(histogramName, j, timeUnit);
        this.mHistogramLogger.logTimeHistogram(histogramName, j, timeUnit);
    }
}
