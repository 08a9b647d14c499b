package com.yandex.pulse.histogram;

import java.util.zip.CRC32;

/**
 * The boundaries of a histogram's buckets: bucket i holds the values from ranges[i] up to but not
 * including ranges[i + 1]. checksum guards the boundaries against corruption.
 */
public final class BucketRanges {
    public final int[] ranges;
    public int checksum;

    public BucketRanges(int numRanges) {
        this.ranges = new int[numRanges];
    }

    public int bucketCount() {
        return ranges.length - 1;
    }

    /** The CRC32 of the boundaries, each taken as four little-endian bytes. */
    public int calculateChecksum() {
        final CRC32 crc = new CRC32();
        for (int range : ranges) {
            crc.update(range);
            crc.update(range >>> 8);
            crc.update(range >>> 16);
            crc.update(range >>> 24);
        }
        return (int) crc.getValue();
    }
}
