package com.yandex.pulse.histogram;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * The samples of a histogram, one count per bucket of its ranges. Until a second bucket is used
 * the samples live in the metadata's single-sample slot, and the counts array is made on demand.
 * The slot packs the count in bits 16 to 30 and the bucket index in bits 0 to 15; 0 means empty
 * and -1 means the slot is given up for the counts array.
 */
public final class SampleVector extends HistogramSamples {
    public static final AtomicIntegerArray EMPTY_COUNTS = new AtomicIntegerArray(0);

    private static final int SINGLE_SAMPLE_DISABLED = -1;
    private static final int MAX_SINGLE_BUCKET = 0xFFFF;
    private static final int MAX_SINGLE_COUNT = 0x7FFF;

    public final BucketRanges bucketRanges;
    private volatile AtomicIntegerArray mCounts;

    public SampleVector(long id, BucketRanges bucketRanges) {
        super(id, new Metadata());
        this.bucketRanges = bucketRanges;
    }

    /**
     * Adds count samples of the bucket to the single-sample slot. False when the slot is given up,
     * holds another bucket or would overflow: the caller then uses the counts array.
     */
    public static boolean accumulateSingleSample(AtomicInteger slot, int bucketIndex, int count) {
        if (bucketIndex < 0 || bucketIndex > MAX_SINGLE_BUCKET || count <= 0) {
            return false;
        }
        while (true) {
            final int current = slot.get();
            if (current == SINGLE_SAMPLE_DISABLED) {
                return false;
            }
            final int newCount;
            if (current == 0) {
                newCount = count;
            } else {
                if ((current & MAX_SINGLE_BUCKET) != bucketIndex) {
                    return false;
                }
                newCount = (current >>> 16) + count;
            }
            if (newCount > MAX_SINGLE_COUNT) {
                return false;
            }
            if (slot.compareAndSet(current, (newCount << 16) | bucketIndex)) {
                return true;
            }
        }
    }

    public AtomicIntegerArray counts() {
        return mCounts;
    }

    /** The bucket whose range holds the value: the last boundary at or below it. */
    public int getBucketIndex(int value) {
        final int[] ranges = bucketRanges.ranges;
        int low = 0;
        int high = bucketRanges.bucketCount() - 1;
        while (low < high) {
            final int middle = (low + high + 1) >>> 1;
            if (ranges[middle] <= value) {
                low = middle;
            } else {
                high = middle - 1;
            }
        }
        return low;
    }

    public synchronized void mountCountsStorageAndMoveSingleSample() {
        if (mCounts == null) {
            mCounts = new AtomicIntegerArray(bucketRanges.bucketCount());
        }
        moveSingleSampleToCounts();
    }

    /** Empties the single-sample slot for good and adds what it held to the counts. */
    public void moveSingleSampleToCounts() {
        final int single = singleSlot().getAndSet(SINGLE_SAMPLE_DISABLED);
        if (single != 0 && single != SINGLE_SAMPLE_DISABLED) {
            mCounts.addAndGet(single & MAX_SINGLE_BUCKET, single >>> 16);
        }
    }

    /**
     * Adds (operation 0) or subtracts the iterator's counts. False when an entry doesn't fit one
     * bucket of these ranges.
     */
    @Override
    public boolean doAddSubtract(SampleCountIterator iterator, int operation) {
        final int[] ranges = bucketRanges.ranges;
        for (; !iterator.done(); iterator.next()) {
            final int sample = iterator.getSample();
            final int index = iterator.hasBucketIndex() ? iterator.getBucketIndex() : getBucketIndex(sample);
            if (ranges[index] != sample || ranges[index + 1] != iterator.getMax()) {
                return false;
            }
            final int count = operation == 0 ? iterator.getCount() : -iterator.getCount();
            if (mCounts == null) {
                mountCountsStorageAndMoveSingleSample();
            }
            mCounts.addAndGet(index, count);
        }
        return true;
    }

    @Override
    public int getTotalCount() {
        int total = 0;
        final int single = singleSlot().get();
        if (single != 0 && single != SINGLE_SAMPLE_DISABLED) {
            total += single >>> 16;
        }
        final AtomicIntegerArray counts = mCounts;
        if (counts != null) {
            for (int i = 0; i < counts.length(); i++) {
                total += counts.get(i);
            }
        }
        return total;
    }

    @Override
    public SampleCountIterator iterator() {
        final int[] ranges = bucketRanges.ranges;
        final AtomicIntegerArray counts = mCounts;
        if (counts == null) {
            final int single = singleSlot().get();
            if (single == 0 || single == SINGLE_SAMPLE_DISABLED) {
                return new SingleSampleIterator(0, 0L, 0, Integer.MIN_VALUE);
            }
            final int index = single & MAX_SINGLE_BUCKET;
            return new SingleSampleIterator(ranges[index], (long) ranges[index + 1], single >>> 16, index);
        }
        return new SampleCountIterator() {
            private int mIndex = skipEmpty(0);

            private int skipEmpty(int from) {
                int index = from;
                while (index < counts.length() && counts.get(index) == 0) {
                    index++;
                }
                return index;
            }

            @Override
            public boolean done() {
                return mIndex >= counts.length();
            }

            @Override
            public int getBucketIndex() {
                return mIndex;
            }

            @Override
            public int getCount() {
                return counts.get(mIndex);
            }

            @Override
            public long getMax() {
                return ranges[mIndex + 1];
            }

            @Override
            public int getSample() {
                return ranges[mIndex];
            }

            @Override
            public boolean hasBucketIndex() {
                return true;
            }

            @Override
            public void next() {
                mIndex = skipEmpty(mIndex + 1);
            }
        };
    }

    private AtomicInteger singleSlot() {
        return (AtomicInteger) metadata.singleSample;
    }
}
