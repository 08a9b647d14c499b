/*
 * Implements every HistogramRecorder method with an empty body, so each sample passed in is
 * dropped. It can be given wherever a recorder is required but nothing should be recorded.
 */
package com.yandex.smartcam.analytics;

import java.util.concurrent.TimeUnit;

public final class HistogramRecorderEmptyImpl
        implements HistogramRecorder {

    @Override
    public void recordCustomCountHistogram(int sample) {
    }

    @Override
    public void recordEnumeratedHistogram(int sample, String name) {
    }

    @Override
    public void recordMemoryKB1To100_000Histogram(int sample) {
    }

    @Override
    public void recordPercentageHistogram(int sample) {
    }

    @Override
    public void recordSparseSlowlyHistogram(int sample, String name) {
    }

    @Override
    public void recordTimesHistogram(String name, long elapsed, TimeUnit timeUnit) {
    }

}
