/*
 * Keeps a count per exact sample value in a SparseIntArray and accepts only single-value entries
 * when merging.
 */
package com.yandex.pulse.histogram;

import android.util.SparseIntArray;

import kotlin.ranges.RangesKt;

public final class SampleMap extends HistogramSamples {
    public final SparseIntArray sampleCounts = new SparseIntArray();

    public SampleMap(long id) {
        super(id, new Metadata());
    }

    /**
     * Applies entries until the iterator is done; an entry is accepted only if it covers one value
     * (max == sample + 1, e.g. sample 7 with max 8), and the first wider entry returns false with
     * earlier entries already applied.
     */
    @Override
    public final boolean doAddSubtract(SampleCountIterator sampleCountIterator, int operation) {
        while (true) {
            boolean isSingleValue = false;
            if (sampleCountIterator.done()) {
                return true;
            }
            int sample = sampleCountIterator.getSample();
            long max = sampleCountIterator.getMax();
            int count = sampleCountIterator.getCount();
            if (((long) sample) + 1 == max) {
                isSingleValue = true;
            }
            if (!isSingleValue) {
                return false;
            }
            // Missing keys read as 0, and a result of zero is still stored as an entry.
            int current = this.sampleCounts.get(sample);
            // A non-zero operation subtracts the counts.
            if (operation != 0) {
                count = -count;
            }
            this.sampleCounts.put(sample, current + count);
            sampleCountIterator.next();
        }
    }

    @Override
    public final int getTotalCount() {
        int total = 0;
        for (Integer index : RangesKt.until(0, this.sampleCounts.size())) {
            total += this.sampleCounts.valueAt(index.intValue());
        }
        return total;
    }

    @Override
    public final SampleCountIterator iterator() {
        return new SampleMapIterator(this.sampleCounts);
    }
}
