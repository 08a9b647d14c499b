/*
 * Holds one buffered integer sample whose classId picks, at replay time, which of five count-style
 * sink methods receives the value and name.
 */
package com.yandex.browser.histogram;

public final class BufferingHistogramSink$CountHistogramSample extends BufferingHistogramSink$IntSample {

    // Selects which count histogram of the sink the sample is written to.
    public final int $r8$classId;

    public BufferingHistogramSink$CountHistogramSample(String name, int sample, int classId) {
        super(name, sample);
        this.$r8$classId = classId;
    }

    @Override
    public void writeTo(HistogramSink histogramSink) {
        String name = this.mName;
        // 0 gives count, 1 count-1000, 2 count-100, 3 percentage; every other id, including the 4
        // that BufferingHistogramSink passes for sparse, falls to the sparse branch. For example,
        // classId 2 with sample 7 replays as recordCount100Histogram(7, name).
        switch (this.$r8$classId) {
            case 0:
                histogramSink.recordCountHistogram(this.mSample, name);
                return;
            case 1:
                histogramSink.recordCount1000Histogram(this.mSample, name);
                return;
            case 2:
                histogramSink.recordCount100Histogram(this.mSample, name);
                return;
            case 3:
                histogramSink.recordPercentageHistogram(this.mSample, name);
                return;
            default:
                histogramSink.recordSparseHistogram(this.mSample, name);
                return;
        }
    }
}
