package com.yandex.pulse.histogram;

import android.util.SparseIntArray;

/**
 * Walks the entries of a {@link SampleMap}: each key is one value (max is the key + 1) with its
 * count; keys whose count is 0 are skipped. The entries have no bucket index.
 */
public final class SampleMapIterator implements SampleCountIterator {
    private final SparseIntArray mSampleCounts;
    private int mIndex;

    public SampleMapIterator(SparseIntArray sampleCounts) {
        mSampleCounts = sampleCounts;
        mIndex = skipEmpty(0);
    }

    private int skipEmpty(int from) {
        int index = from;
        while (index < mSampleCounts.size() && mSampleCounts.valueAt(index) == 0) {
            index++;
        }
        return index;
    }

    @Override
    public boolean done() {
        return mIndex >= mSampleCounts.size();
    }

    @Override
    public int getBucketIndex() {
        return Integer.MIN_VALUE;
    }

    @Override
    public int getCount() {
        return mSampleCounts.valueAt(mIndex);
    }

    @Override
    public long getMax() {
        return (long) mSampleCounts.keyAt(mIndex) + 1;
    }

    @Override
    public int getSample() {
        return mSampleCounts.keyAt(mIndex);
    }

    @Override
    public boolean hasBucketIndex() {
        return false;
    }

    @Override
    public void next() {
        mIndex = skipEmpty(mIndex + 1);
    }
}
