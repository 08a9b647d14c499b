/*
 * Holds one buffered enumerated sample with its boundary and replays both, with the name, through
 * recordEnumeratedHistogram.
 */
package com.yandex.browser.histogram;

public final class BufferingHistogramSink$EnumeratedHistogramSample extends BufferingHistogramSink$IntSample {

    public final int mBoundary;

    public BufferingHistogramSink$EnumeratedHistogramSample(String name, int sample, int boundary) {
        super(name, sample);
        this.mBoundary = boundary;
    }

    @Override
    public void writeTo(HistogramSink histogramSink) {
        histogramSink.recordEnumeratedHistogram(this.mSample, this.mBoundary, this.mName);
    }
}
