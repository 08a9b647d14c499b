/*
 * A Histogram subtype with no behavior of its own.
 */
package com.yandex.pulse.histogram;

public final class LinearHistogram extends Histogram {
    public LinearHistogram(String str, BucketRanges bucketRanges) {
        super(str, bucketRanges);
    }
}
