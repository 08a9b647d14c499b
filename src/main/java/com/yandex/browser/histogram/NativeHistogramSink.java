/*
 * Forwards every HistogramSink call straight to a recorder. The boolean and enumerated calls go to
 * Lists; each of the others builds one of four lambda classes from its arguments plus a fixed
 * selector number, then runs it at once on the caller's thread.
 */
package com.yandex.browser.histogram;

import java.util.concurrent.TimeUnit;

import ru.yandex.mt.collections.Lists;

/**
 * Records each sample in the browser's native histograms, once the browser process is ready.
 */
public final class NativeHistogramSink implements HistogramSink {

    @Override
    public void recordBooleanHistogram(String name, boolean sample) {
        Lists.recordBooleanHistogram(name, sample);
    }

    @Override
    public void recordCount1000Histogram(int sample, String name) {
        // The count, percentage, sparse and memory calls all share this class and differ only in
        // the last number: 5 here, and 4, 3, 1, 0 and 2 in the others. For example,
        // recordPercentageHistogram(42, "X") runs it with ("X", 42, 1).
        new NativeHistogramSink$$ExternalSyntheticLambda0(name, sample, 5).run();
    }

    @Override
    public void recordCount100Histogram(int sample, String name) {
        new NativeHistogramSink$$ExternalSyntheticLambda0(name, sample, 4).run();
    }

    @Override
    public void recordCountHistogram(int sample, String name) {
        new NativeHistogramSink$$ExternalSyntheticLambda0(name, sample, 3).run();
    }

    @Override
    public void recordCustomCountHistogram(int sample, int min, int max, int numBuckets, String name) {
        // Custom and linear count histograms share this class and are told apart by its fifth
        // argument, which is 0 here and 1 in the linear one.
        new NativeHistogramSink$$ExternalSyntheticLambda8(sample, min, max, numBuckets, 0, name).run();
    }

    @Override
    public void recordCustomTimesHistogram(int numBuckets, long duration, long min, long max, String name, TimeUnit timeUnit) {
        new NativeHistogramSink$$ExternalSyntheticLambda5(numBuckets, duration, min, max, name, timeUnit).run();
    }

    @Override
    public void recordEnumeratedHistogram(int sample, int boundary, String name) {
        // Calls the library directly, with no lambda in between, and passes the boundary through
        // unchanged.
        Lists.recordExactLinearHistogram(sample, boundary, name);
    }

    @Override
    public void recordLinearCountHistogram(int sample, int min, int max, int numBuckets, String name) {
        new NativeHistogramSink$$ExternalSyntheticLambda8(sample, min, max, numBuckets, 1, name).run();
    }

    @Override
    public void recordMediumTimesHistogram(String name, long duration, TimeUnit timeUnit) {
        // Times, medium times and microseconds share this class and are picked by the first
        // argument, 0, 1 or 2. The duration goes in with its TimeUnit, unconverted.
        new NativeHistogramSink$$ExternalSyntheticLambda2(1, duration, name, timeUnit).run();
    }

    @Override
    public void recordMemoryKB1To100_000Histogram(int sizeInKB, String name) {
        new NativeHistogramSink$$ExternalSyntheticLambda0(name, sizeInKB, 2).run();
    }

    @Override
    public void recordMicrosecondsTimesHistogram(String name, long duration, TimeUnit timeUnit) {
        new NativeHistogramSink$$ExternalSyntheticLambda2(2, duration, name, timeUnit).run();
    }

    @Override
    public void recordPercentageHistogram(int sample, String name) {
        new NativeHistogramSink$$ExternalSyntheticLambda0(name, sample, 1).run();
    }

    @Override
    public void recordSparseHistogram(int sample, String name) {
        new NativeHistogramSink$$ExternalSyntheticLambda0(name, sample, 0).run();
    }

    @Override
    public void recordTimesHistogram(String name, long duration, TimeUnit timeUnit) {
        new NativeHistogramSink$$ExternalSyntheticLambda2(0, duration, name, timeUnit).run();
    }
}
