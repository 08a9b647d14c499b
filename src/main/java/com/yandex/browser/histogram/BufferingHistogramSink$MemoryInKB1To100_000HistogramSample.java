/*
 * Holds one buffered memory size in kilobytes and replays it through
 * recordMemoryKB1To100_000Histogram; the value is not clamped here.
 */
package com.yandex.browser.histogram;

public final class BufferingHistogramSink$MemoryInKB1To100_000HistogramSample extends BufferingHistogramSink$Sample {

    public final int mSizeInKB;

    public BufferingHistogramSink$MemoryInKB1To100_000HistogramSample(String name, int sizeInKB) {
        super(name);
        this.mSizeInKB = sizeInKB;
    }

    @Override
    public void writeTo(HistogramSink histogramSink) {
        histogramSink.recordMemoryKB1To100_000Histogram(this.mSizeInKB, this.mName);
    }
}
