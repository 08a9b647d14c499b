/*
 * Builds LinearHistogram instances and their evenly spaced bucket ranges.
 */
package com.yandex.pulse.histogram;

public final class LinearHistogram$Factory extends Histogram$Factory {
    @Override
    public final HistogramBase alloc(BucketRanges bucketRanges) {
        return new LinearHistogram(this.name, bucketRanges);
    }

    @Override
    public final BucketRanges createRanges() {
        BucketRanges bucketRanges = new BucketRanges(this.bucketCount + 1);
        double minimum = (double) this.minimum;
        double maximum = (double) this.maximum;
        int bucketCount = bucketRanges.bucketCount();
        // Spread the bucket boundaries evenly between minimum and maximum, rounded to the nearest integer.
        for (int i = 1; i < bucketCount; i++) {
            int[] ranges = bucketRanges.ranges;
            // With bucketCount() 5, minimum 1 and maximum 100 the divisor is 3, giving
            // ranges[1..4] = 1, 34, 67, 100; ranges[1] equals minimum and ranges[bucketCount()-1]
            // equals maximum.
            ranges[i] = (int) (((minimum * ((double) ((bucketCount - 1) - i))) + (maximum * ((double) (i - 1)))) / ((double) (bucketCount - 2)) + 0.5);
        }
        bucketRanges.ranges[bucketRanges.bucketCount()] = Integer.MAX_VALUE;
        // The checksum is taken after every boundary, the top one included, is written, so
        // findCorruption sees a match for untouched ranges.
        bucketRanges.checksum = bucketRanges.calculateChecksum();
        return bucketRanges;
    }

    public LinearHistogram$Factory(String str, Class cls, int bucketCount, int minimum, int maximum) {
        super(str, cls, bucketCount, minimum, maximum);
    }
}
