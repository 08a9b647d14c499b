/*
 * A sparse histogram for one fixed metric name that counts integer samples by exact value, keeping
 * counts not yet reported apart from those already reported. Every add goes into the unlogged map
 * under the shared lock. snapshotDelta copies the unlogged samples, takes them back out of that
 * map and merges them into the logged map, all under the same lock, then returns the copy. Both
 * maps carry the same id, derived from the name.
 */
package com.yandex.pulse.histogram;

import android.util.SparseIntArray;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.text.Charsets;

public final class SparseHistogram extends HistogramBase {
    public final Object lock = new Object();
    public final SampleMap unloggedSamples;
    public final SampleMap loggedSamples;

    public SparseHistogram() {
        super("UMA.LogUpload.ResponseOrErrorCode");
        // The histogram id is the first 8 bytes (big-endian) of the MD5 digest of its name.
        final long nameHash;
        try {
            nameHash = ByteBuffer.wrap(MessageDigest.getInstance("MD5")
                    .digest("UMA.LogUpload.ResponseOrErrorCode".getBytes(Charsets.UTF_8))).order(ByteOrder.BIG_ENDIAN)
                    .getLong();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        final SampleMap unloggedSamplesToStore = new SampleMap(nameHash);
        this.unloggedSamples = unloggedSamplesToStore;
        // The logged map reuses the unlogged map's id, so both report under one name hash.
        this.loggedSamples = new SampleMap(unloggedSamplesToStore.metadata.id);
    }

    @Override
    public void addImpl(final int sample) {
        this.addCountImpl(sample, 1);
    }

    @Override
    public boolean hasConstructionArguments(final int min, final int max, final int bucketCount) {
        return false;
    }

    @Override
    public void addCountImpl(final int v, final int count) {
        // A zero or negative count is ignored, so this path can only raise counts.
        if (count <= 0) {
            return;
        }
        synchronized (this.lock) {
            final SampleMap unloggedSamples = this.unloggedSamples;
            final SparseIntArray sampleCounts = unloggedSamples.sampleCounts;
            // SparseIntArray.get returns 0 for an absent key, so a new value starts at count;
            // adding value 404 with count 3 twice leaves 6.
            sampleCounts.put(v, sampleCounts.get(v) + count);
            // The long cast avoids int overflow: count 1000 at value 5,000,000 gives
            // 5,000,000,000, beyond int range. The same product is passed as both the sum and the
            // finite sum.
            final long sum = (long) count * v;
            unloggedSamples.increaseSumAndCount(count, sum, sum);
        }
    }

    @Override
    public long nameHash() {
        return this.unloggedSamples.metadata.id;
    }

    @Override
    public HistogramSamples snapshotDelta() {
        final SampleMap unloggedSamplesSnapshot = new SampleMap(this.nameHash());
        // Copying, reducing and merging under one lock keeps any concurrent add from landing
        // between the steps and being lost or counted twice.
        synchronized (this.lock) {
            unloggedSamplesSnapshot.add(this.unloggedSamples);
            // Remove the snapshotted samples from the unlogged ones.
            final HistogramSamples.Metadata metadata = unloggedSamplesSnapshot.metadata;
            // The snapshot's totals are negated so the unlogged sum, finite sum and count drop by
            // exactly what was copied.
            final long sum = -((AtomicLong) metadata.sum).get();
            final long finiteSum = -((AtomicLong) metadata.yandexFiniteSum).get();
            this.unloggedSamples.increaseSumAndCount(-((AtomicInteger) metadata.redundantCount).get(), sum, finiteSum);
            this.unloggedSamples.doAddSubtract(unloggedSamplesSnapshot.iterator(), 1);
            this.loggedSamples.add(unloggedSamplesSnapshot);
        }
        return unloggedSamplesSnapshot;
    }
}
