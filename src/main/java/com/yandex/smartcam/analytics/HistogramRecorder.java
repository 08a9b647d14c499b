/*
 * Declares the calls for recording histogram samples. Only the enumerated, sparse and times
 * variants take a histogram name, and the times call takes a duration together with its TimeUnit.
 */
package com.yandex.smartcam.analytics;

import java.util.concurrent.TimeUnit;

public interface HistogramRecorder {

    void recordCustomCountHistogram(int sample);

    void recordEnumeratedHistogram(int sample, String name);

    void recordMemoryKB1To100_000Histogram(int sample);

    void recordPercentageHistogram(int sample);

    void recordSparseSlowlyHistogram(int sample, String name);

    void recordTimesHistogram(String name, long elapsed, TimeUnit timeUnit);
}
