/*
 * Records integer samples into bucket counts with running totals, keeping an unlogged set that
 * collects new samples and a logged set that accumulates what has been snapshotted. Samples enter
 * through addImpl or addCountImpl, which clamp the value, pick a bucket from the shared
 * BucketRanges and update the counts plus sum, finite sum and count. snapshotDelta copies the
 * unlogged samples into a fresh vector, subtracts that copy from the unlogged set and adds it to
 * the logged set. Both sets share one id, derived from an MD5 hash of the name, which nameHash
 * returns.
 */
package com.yandex.pulse.histogram;


import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.text.Charsets;

public class Histogram extends HistogramBase {
    public final SampleVector unloggedSamples;
    public final SampleVector loggedSamples;

    public Histogram(String str, BucketRanges bucketRanges) {
        super(str);
        Object emptyCounts = SampleVector.EMPTY_COUNTS;
        long nameHash;
        try {
            // The name hash is the first 8 bytes (big-endian) of the MD5 digest of the name.
            nameHash = ByteBuffer.wrap(MessageDigest.getInstance("MD5").digest(str.getBytes(Charsets.UTF_8)))
                    .order(ByteOrder.BIG_ENDIAN).getLong();
        } catch (NoSuchAlgorithmException e) {
            // A missing MD5 provider is rethrown unchecked, since no id can be derived without it.
            throw new RuntimeException(e);
        }
        this.unloggedSamples = new SampleVector(nameHash, bucketRanges);
        // The logged vector takes the id the unlogged vector ended up with, so both report the
        // same hash.
        this.loggedSamples = new SampleVector(this.unloggedSamples.metadata.id, bucketRanges);
    }

    @Override
    public final void addCountImpl(int value, int count) {
        SampleVector sampleVector = this.unloggedSamples;
        BucketRanges bucketRanges = sampleVector.bucketRanges;
        int minimum = bucketRanges.ranges[0];
        int maximum = bucketRanges.ranges[bucketRanges.bucketCount()];
        // Values are clamped to 0..2147483646, one below Integer.MAX_VALUE, so a sample of -5 is
        // recorded as 0.
        if (value > 2147483646) {
            value = 2147483646;
        }
        if (value < 0) {
            value = 0;
        }
        // A zero or negative count is ignored entirely, so neither the buckets nor the totals
        // change.
        if (count > 0) {
            int bucketIndex = sampleVector.getBucketIndex(value);
            AtomicIntegerArray counts = sampleVector.counts();
            int[] ranges = bucketRanges.ranges;
            // Samples at or above the start of the overflow bucket are excluded from the finite sum.
            int overflowStart = ranges.length < 2 ? Integer.MAX_VALUE : ranges[ranges.length - 2];
            if (counts == null) {
                // Without bucket storage, try to record the sample in the single-sample slot first.
                if (SampleVector.accumulateSingleSample((AtomicInteger) sampleVector.metadata.singleSample, bucketIndex, count)) {
                    // Multiplying by the long j keeps the products in long arithmetic; value 1000
                    // with count 3 adds 3000 to sum, and also 3000 to the finite sum when 1000 is
                    // below overflowStart.
                    long j = count;
                    sampleVector.increaseSumAndCount(count, value * j, (value < overflowStart ? value : 0) * j);
                    // If counts storage exists by now, the single-sample entry is moved into it so
                    // the sample ends up in the bucket counts.
                    if (sampleVector.counts() != null) {
                        sampleVector.moveSingleSampleToCounts();
                    }
                    return;
                }
                // When the single-sample slot cannot take this sample, bucket storage is mounted
                // and any held single sample is moved into it before the normal bucket increment.
                sampleVector.mountCountsStorageAndMoveSingleSample();
            }
            sampleVector.counts().addAndGet(bucketIndex, count);
            long j = count;
            sampleVector.increaseSumAndCount(count, value * j, j * (value < overflowStart ? value : 0));
        }
    }

    @Override
    public final void addImpl(int value) {
        addCountImpl(value, 1);
    }

    @Override
    public final int findCorruption(HistogramSamples histogramSamples) {
        SampleVector sampleVector = this.unloggedSamples;
        int bucketCount = sampleVector.bucketRanges.bucketCount();
        // The result is a bit set: 2 when the first bucketCount boundaries are not strictly
        // increasing, 1 for a checksum mismatch, 4 when the redundant count exceeds the bucket
        // total by more than 5, and 8 when it falls short by more than 5.
        int previous = -1;
        int result = 0;
        for (int index = 0; index < bucketCount; index++) {
            int range = sampleVector.bucketRanges.ranges[index];
            if (previous >= range) {
                result = 2;
            }
            previous = range;
        }
        BucketRanges bucketRanges = sampleVector.bucketRanges;
        if (bucketRanges.checksum != bucketRanges.calculateChecksum()) {
            result |= 1;
        }
        // For example, a redundant count of 10 against a bucket total of 3 gives a delta of 7,
        // which is above 5, so bit 4 is returned.
        long delta = ((AtomicInteger) histogramSamples.metadata.redundantCount).get() - histogramSamples.getTotalCount();
        if (delta != 0L) {
            int intDelta = (int) delta;
            // A delta that does not fit in an int becomes Integer.MAX_VALUE, which reports bit 4.
            if (intDelta != delta) {
                intDelta = Integer.MAX_VALUE;
            }
            if (intDelta > 0) {
                if (intDelta > 5) {
                    return result | 4;
                }
            } else if (-intDelta > 5) {
                return result | 8;
            }
        }
        return result;
    }

    @Override
    public final boolean hasConstructionArguments(int minimum, int maximum, int bucketCount) {
        BucketRanges bucketRanges = this.unloggedSamples.bucketRanges;
        int rangesBucketCount = bucketRanges.bucketCount();
        // Minimum and maximum are read back from ranges[1] and ranges[bucketCount - 1]; with fewer
        // than 2 buckets, both are taken as -1.
        return bucketCount == rangesBucketCount
                && minimum == (rangesBucketCount < 2 ? -1 : bucketRanges.ranges[1])
                && maximum == (rangesBucketCount < 2 ? -1 : bucketRanges.ranges[rangesBucketCount - 1]);
    }

    @Override
    public final long nameHash() {
        return this.unloggedSamples.metadata.id;
    }

    @Override
    public final HistogramSamples snapshotDelta() {
        // Move everything recorded so far into the snapshot and remove it from the unlogged samples.
        SampleVector sampleVector = new SampleVector(this.unloggedSamples.metadata.id, this.unloggedSamples.bucketRanges);
        sampleVector.add(this.unloggedSamples);
        HistogramSamples.Metadata metadata = sampleVector.metadata;
        long sum = ((AtomicLong) metadata.sum).get();
        long yandexFiniteSum = ((AtomicLong) metadata.yandexFiniteSum).get();
        this.unloggedSamples.increaseSumAndCount(-((AtomicInteger) metadata.redundantCount).get(), -sum, -yandexFiniteSum);
        // Subtracting exactly the copy's values, rather than resetting, means samples recorded
        // after the copy was taken stay in the unlogged set.
        this.unloggedSamples.doAddSubtract(sampleVector.iterator(), 1);
        // Each snapshot is added here, so the logged set holds everything delivered by
        // snapshotDelta so far.
        this.loggedSamples.add(sampleVector);
        return sampleVector;
    }
}
