/*
 * Holds one buffered duration with its TimeUnit, min, max and bucket count, and replays all of
 * them unconverted on a sink through recordCustomTimesHistogram.
 */
package com.yandex.browser.histogram;

import java.util.concurrent.TimeUnit;

public final class BufferingHistogramSink$CustomTimesHistogramSample extends BufferingHistogramSink$TimeSample {

    public final long mMax;
    public final long mMin;
    public final int mNumBuckets;

    /**
     * The constructor takes numBuckets first and name last; the duration is kept by the superclass
     * as mSample.
     */
    public BufferingHistogramSink$CustomTimesHistogramSample(int numBuckets, long duration, long min, long max, String name, TimeUnit timeUnit) {
        super(name, duration, timeUnit);
        this.mMin = min;
        this.mMax = max;
        this.mNumBuckets = numBuckets;
    }

    @Override
    public void writeTo(HistogramSink histogramSink) {
        String name = this.mName;
        TimeUnit timeUnit = this.mTimeUnit;
        histogramSink.recordCustomTimesHistogram(this.mNumBuckets, this.mSample, this.mMin, this.mMax, name, timeUnit);
    }
}
