package com.yandex.alicekit.core.histogram;

/**
 * Where the app sends its histogram samples.
 */
public interface HistogramBridge {
    void recordTimeHistogram(String name, long sample, long max, long bucketCount);

    default void recordCountHistogram(int value, String name) {
    }
}
