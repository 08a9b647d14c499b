package com.yandex.pulse.histogram;

/**
 * Walks the non-empty buckets of a sample set: each step gives the bucket's values from
 * getSample() up to getMax() (exclusive) and how many samples it holds.
 */
public interface SampleCountIterator {
    boolean done();

    int getBucketIndex();

    int getCount();

    long getMax();

    int getSample();

    boolean hasBucketIndex();

    void next();
}
