/*
 * Turns each histogram record call into a sample object and stores it instead of reporting it.
 * Every record method builds the matching sample type from its arguments and passes it to
 * addSample, which picks the buffer by the calling thread. Related kinds of histogram share one
 * sample class and differ only by an integer tag.
 */
package com.yandex.browser.histogram;

import com.yandex.pay.base.api.YPay;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class BufferingHistogramSink implements HistogramSink {

    /**
     * Non-UI threads fill this list, so it is wrapped as a synchronized list. The UI list below is
     * a plain LinkedList because addSample only adds to it on the UI thread.
     */
    public final List mBgThreadSamples;
    public final LinkedList mUiThreadSamples;

    public BufferingHistogramSink() {
        this.mUiThreadSamples = new LinkedList();
        this.mBgThreadSamples = Collections.synchronizedList(new LinkedList());
    }

    // Samples from the UI thread and from other threads are buffered in separate lists.
    public final void addSample(BufferingHistogramSink$Sample sample) {
        (com.yandex.images.utils.ThreadUtils.isOnUiThread() ? this.mUiThreadSamples : this.mBgThreadSamples).add(sample);
    }

    @Override
    public final void recordBooleanHistogram(String name, boolean sample) {
        addSample(new BufferingHistogramSink$BooleanHistogramSample(name, sample));
    }

    /**
     * Count-style kinds share CountHistogramSample and differ by the last argument: 0 from
     * recordCountHistogram, 1 here, 2 from recordCount100Histogram, 3 from
     * recordPercentageHistogram and 4 from recordSparseHistogram.
     */
    @Override
    public final void recordCount1000Histogram(int sample, String name) {
        addSample(new BufferingHistogramSink$CountHistogramSample(name, sample, 1));
    }

    @Override
    public final void recordCount100Histogram(int sample, String name) {
        addSample(new BufferingHistogramSink$CountHistogramSample(name, sample, 2));
    }

    @Override
    public final void recordCountHistogram(int sample, String name) {
        addSample(new BufferingHistogramSink$CountHistogramSample(name, sample, 0));
    }

    @Override
    public final void recordCustomCountHistogram(int sample, int min, int max, int numBuckets, String name) {
        addSample(new BufferingHistogramSink$CustomCountHistogramSample(sample, min, max, numBuckets, 0, name));
    }

    @Override
    public final void recordCustomTimesHistogram(int numBuckets, long duration, long min, long max, String name, TimeUnit timeUnit) {
        addSample(new BufferingHistogramSink$CustomTimesHistogramSample(numBuckets, duration, min, max, name, timeUnit));
    }

    @Override
    public final void recordEnumeratedHistogram(int sample, int boundary, String name) {
        addSample(new BufferingHistogramSink$EnumeratedHistogramSample(name, sample, boundary));
    }

    /**
     * Linear counts reuse the custom count sample with tag 1, against 0 in
     * recordCustomCountHistogram, and keep min, max and bucket count as given.
     */
    @Override
    public final void recordLinearCountHistogram(int sample, int min, int max, int numBuckets, String name) {
        addSample(new BufferingHistogramSink$CustomCountHistogramSample(sample, min, max, numBuckets, 1, name));
    }

    /**
     * Time samples carry a leading tag: 0 from recordTimesHistogram, 1 from
     * recordMicrosecondsTimesHistogram and 2 here. The duration is stored together with its
     * TimeUnit.
     */
    @Override
    public final void recordMediumTimesHistogram(String name, long duration, TimeUnit timeUnit) {
        addSample(new BufferingHistogramSink$TimesHistogramSample(2, duration, name, timeUnit));
    }

    @Override
    public final void recordMemoryKB1To100_000Histogram(int sizeInKB, String name) {
        addSample(new BufferingHistogramSink$MemoryInKB1To100_000HistogramSample(name, sizeInKB));
    }

    @Override
    public final void recordMicrosecondsTimesHistogram(String name, long duration, TimeUnit timeUnit) {
        addSample(new BufferingHistogramSink$TimesHistogramSample(1, duration, name, timeUnit));
    }

    @Override
    public final void recordPercentageHistogram(int sample, String name) {
        addSample(new BufferingHistogramSink$CountHistogramSample(name, sample, 3));
    }

    @Override
    public final void recordSparseHistogram(int sample, String name) {
        addSample(new BufferingHistogramSink$CountHistogramSample(name, sample, 4));
    }

    @Override
    public final void recordTimesHistogram(String name, long duration, TimeUnit timeUnit) {
        addSample(new BufferingHistogramSink$TimesHistogramSample(0, duration, name, timeUnit));
    }
}
