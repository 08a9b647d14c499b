/*
 * Declares one recording call per histogram kind: boolean, counts over several ranges, custom and
 * linear counts with explicit bounds, enumerated, memory size, percentage, sparse, and durations
 * given as a value plus TimeUnit. BufferingHistogramSink implements it by queuing samples, and
 * each buffered sample's writeTo replays the matching call on another implementation.
 */
package com.yandex.browser.histogram;

import java.util.concurrent.TimeUnit;

public interface HistogramSink {
    void recordBooleanHistogram(String name, boolean sample);

    void recordCount1000Histogram(int sample, String name);

    void recordCount100Histogram(int sample, String name);

    void recordCountHistogram(int sample, String name);

    void recordCustomCountHistogram(int sample, int min, int max, int numBuckets, String name);

    /**
     * Parameter order varies: here numBuckets comes first, while the count variants take it last
     * before the name.
     */
    void recordCustomTimesHistogram(int numBuckets, long duration, long min, long max, String name, TimeUnit timeUnit);

    void recordEnumeratedHistogram(int sample, int boundary, String name);

    void recordLinearCountHistogram(int sample, int min, int max, int numBuckets, String name);

    void recordMediumTimesHistogram(String name, long duration, TimeUnit timeUnit);

    void recordMemoryKB1To100_000Histogram(int sizeInKB, String name);

    void recordMicrosecondsTimesHistogram(String name, long duration, TimeUnit timeUnit);

    void recordPercentageHistogram(int sample, String name);

    void recordSparseHistogram(int sample, String name);

    void recordTimesHistogram(String name, long duration, TimeUnit timeUnit);
}
