/*
 * Holds one buffered integer sample with its min, max and bucket count, and replays it on a sink
 * as a custom count or a linear count histogram.
 */
package com.yandex.browser.histogram;

public final class BufferingHistogramSink$CustomCountHistogramSample extends BufferingHistogramSink$IntSample {

    // 0 writes a custom count histogram, any other value a linear count histogram.
    public final int $r8$classId;
    /**
     * Min, max and bucket count are stored as given; no range check is made here, so any check is
     * left to the sink.
     */
    public final int mMax;
    public final int mMin;
    public final int mNumBuckets;

    public BufferingHistogramSink$CustomCountHistogramSample(int sample, int min, int max, int numBuckets, int classId, String name) {
        super(name, sample);
        this.$r8$classId = classId;
        this.mMin = min;
        this.mMax = max;
        this.mNumBuckets = numBuckets;
    }

    @Override
    public void writeTo(HistogramSink histogramSink) {
        switch (this.$r8$classId) {
            case 0:
                histogramSink.recordCustomCountHistogram(this.mSample, this.mMin, this.mMax, this.mNumBuckets, this.mName);
                return;
            default:
                // BufferingHistogramSink passes 1 for linear counts, but any nonzero classId lands
                // in this branch.
                histogramSink.recordLinearCountHistogram(this.mSample, this.mMin, this.mMax, this.mNumBuckets, this.mName);
                return;
        }
    }
}
