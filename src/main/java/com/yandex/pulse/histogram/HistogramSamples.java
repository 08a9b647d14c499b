/*
 * Serves as the base for sample containers whose running totals (sum, finite sum and a redundant
 * count) and id live in a shared Metadata object. add merges another container by first adding its
 * totals and then its bucket counts through the subclass's doAddSubtract with operation 0.
 * Subclasses supply storage, counting and iteration.
 */
package com.yandex.pulse.histogram;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class HistogramSamples {
    public final Metadata metadata;

    /**
     * The id is assigned only when the metadata has none yet (0), so metadata that already carries
     * an id keeps it.
     */
    public HistogramSamples(long id, Metadata metadata) {
        this.metadata = metadata;
        long currentId = metadata.id;
        if (currentId != 0L) {
            int comparison = currentId < id ? -1 : currentId == id ? 0 : 1;
        }
        if (currentId == 0L) {
            metadata.id = id;
        }
    }

    public final void add(HistogramSamples histogramSamples) {
        Metadata otherMetadata = histogramSamples.metadata;
        increaseSumAndCount(((AtomicInteger) otherMetadata.redundantCount).get(), ((AtomicLong) otherMetadata.sum).get(), ((AtomicLong) otherMetadata.yandexFiniteSum).get());
        doAddSubtract(histogramSamples.iterator(), 0);
    }

    public abstract boolean doAddSubtract(SampleCountIterator sampleCountIterator, int operation);

    public abstract int getTotalCount();

    /**
     * Each total is updated atomically on its own rather than as one unit, and negative arguments
     * subtract, as snapshotDelta relies on.
     */
    public final void increaseSumAndCount(int count, long sum, long finiteSum) {
        ((AtomicLong) this.metadata.sum).getAndAdd(sum);
        ((AtomicLong) this.metadata.yandexFiniteSum).getAndAdd(finiteSum);
        ((AtomicInteger) this.metadata.redundantCount).getAndAdd(count);
    }

    public abstract SampleCountIterator iterator();

    /**
     * The samples' id and running totals (moved out of the merged Metadata, whose other
     * constructors serve unrelated roles).
     */
    public static final class Metadata {
        public Object sum;
        public Object yandexFiniteSum;
        public Object redundantCount;
        public Object singleSample;
        /**
         * Zero means no id has been assigned yet.
         */
        public long id;

        /**
         * The constructor stores AtomicLong and AtomicInteger instances in the Object-typed
         * fields, and callers cast them back to use them.
         */
        public Metadata() {
            this.sum = new AtomicLong(0L);
            this.yandexFiniteSum = new AtomicLong(0L);
            this.redundantCount = new AtomicInteger(0);
            this.singleSample = new AtomicInteger(0);
        }
    }
}
