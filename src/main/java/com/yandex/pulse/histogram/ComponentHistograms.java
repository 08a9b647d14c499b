package com.yandex.pulse.histogram;

import java.util.HashMap;

/**
 * The histograms of one component, by name: "" for the application, else a library's name.
 * instances holds one object per component; take lock to read or change it.
 */
public final class ComponentHistograms {
    public static final Object lock = new Object();
    public static final HashMap<String, ComponentHistograms> instances = new HashMap<>();

    public final String componentName;
    public final HashMap<String, HistogramBase> histograms = new HashMap<>();

    public ComponentHistograms(String componentName) {
        this.componentName = componentName;
    }

    /** A histogram with exponential buckets between min and exclusiveMax. */
    public HistogramBase getHistogram(int min, int exclusiveMax, int bucketCount, String name) {
        synchronized (lock) {
            return new Histogram$Factory(name, Histogram.class, bucketCount(bucketCount),
                    minimum(min), maximum(exclusiveMax)).build(histograms);
        }
    }

    /** A histogram with evenly spaced buckets between min and exclusiveMax. */
    public HistogramBase getLinearHistogram(int min, int exclusiveMax, int bucketCount, String name) {
        synchronized (lock) {
            return new LinearHistogram$Factory(name, LinearHistogram.class, bucketCount(bucketCount),
                    minimum(min), maximum(exclusiveMax)).build(histograms);
        }
    }

    // Bucket 0 holds what lies below the minimum and the last one what reaches the maximum, so
    // the minimum is at least 1, the maximum below Integer.MAX_VALUE and there are 3 buckets or
    // more.
    private static int minimum(int min) {
        return Math.max(min, 1);
    }

    private static int maximum(int exclusiveMax) {
        return Math.min(exclusiveMax, Integer.MAX_VALUE - 1);
    }

    private static int bucketCount(int bucketCount) {
        return Math.max(bucketCount, 3);
    }
}
