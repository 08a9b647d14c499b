package com.yandex.pulse.histogram;

import java.util.HashMap;

/**
 * Makes a histogram of one name, or finds the one already registered under it. The base makes
 * exponential buckets: widths grow evenly on a log scale from minimum to maximum.
 */
public class Histogram$Factory {
    public final String name;
    public final Class histogramClass;
    public final int bucketCount;
    public final int minimum;
    public final int maximum;

    public Histogram$Factory(String name, Class histogramClass, int bucketCount, int minimum, int maximum) {
        this.name = name;
        this.histogramClass = histogramClass;
        this.bucketCount = bucketCount;
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public HistogramBase alloc(BucketRanges bucketRanges) {
        return new Histogram(name, bucketRanges);
    }

    /**
     * ranges[0] is 0, ranges[1] the minimum and ranges[bucketCount] Integer.MAX_VALUE, the overflow
     * bucket's end. Each next boundary goes an even log step towards the maximum, and at least 1.
     */
    public BucketRanges createRanges() {
        final BucketRanges bucketRanges = new BucketRanges(bucketCount + 1);
        final int[] ranges = bucketRanges.ranges;
        final double logMax = Math.log(maximum);
        int current = minimum;
        ranges[1] = current;
        for (int index = 2; index < bucketCount; index++) {
            final double logCurrent = Math.log(current);
            final double logNext = logCurrent + (logMax - logCurrent) / (bucketCount - index);
            final int next = (int) Math.floor(Math.exp(logNext) + 0.5);
            current = next > current ? next : current + 1;
            ranges[index] = current;
        }
        ranges[bucketCount] = Integer.MAX_VALUE;
        bucketRanges.checksum = bucketRanges.calculateChecksum();
        return bucketRanges;
    }

    /** The histogram registered under the name, made and registered first when there is none. */
    public HistogramBase build(HashMap<String, HistogramBase> registry) {
        HistogramBase histogram = registry.get(name);
        if (histogram == null) {
            histogram = alloc(createRanges());
            registry.put(name, histogram);
        }
        return histogram;
    }
}
