@file:JvmName("Lists")
@file:JvmMultifileClass

// The histogram part of Lists, kept apart so the recorders can build without the other list helpers.
package ru.yandex.mt.collections

import java.util.concurrent.TimeUnit

import org.chromium.base.metrics.UmaRecorderHolder

fun recordLongTimesHistogram(durationMs: Long, name: String) {
    // Range is 1 ms to one hour (3,600,000 ms) in 50 buckets.
    recordCustomTimesHistogramMilliseconds(50, durationMs, name, 1, TimeUnit.HOURS.toMillis(1));
}

fun deprecatedRecordMediumTimesHistogram(durationMs: Long, name: String) {
    // Range is 10 ms to three minutes (180,000 ms) in 50 buckets.
    recordCustomTimesHistogramMilliseconds(50, durationMs, name, 10, TimeUnit.MINUTES.toMillis(3));
}

fun recordTimesHistogram(durationMs: Long, name: String) {
    recordCustomTimesHistogramMilliseconds(50, durationMs, name, 1, 10000);
}

fun recordCustomTimesHistogramMilliseconds(
        numberOfBuckets: Int, durationMs: Long, name: String, min: Long, max: Long
) {
    recordCustomCountHistogram(
            clampToInt(durationMs), clampToInt(min), clampToInt(max), numberOfBuckets, name);
}

fun recordBooleanHistogram(name: String, sample: Boolean) {
    val enumValue = if (sample) 1 else 0;
    UmaRecorderHolder.sRecorder.cacheOrRecordHistogramSample(/* histogram= */ 1,
            /* sample= */ enumValue,  /* min= */ 0, /* max= */ 0,  /* numBuckets= */ 0, /* key= */ name);
}

fun recordExactLinearHistogram(sample: Int, boundary: Int, name: String) {
    UmaRecorderHolder.sRecorder.cacheOrRecordHistogramSample(/* histogram= */ 3,
            /* sample= */ sample,  /* min= */ 1, /* max= */ boundary,  /* numBuckets= */ boundary + 1, /* key= */ name);
}

fun recordCount100000Histogram(sample: Int, name: String) {
    recordCustomCountHistogram(sample, 1, 100000, 50, name);
}

fun recordCount100Histogram(sample: Int, name: String) {
    recordCustomCountHistogram(sample, 1, 100, 50, name);
}

fun recordCount1MHistogram(sample: Int, name: String) {
    recordCustomCountHistogram(sample, 1, 1000000, 50, name);
}

fun recordSparseHistogram(sample: Int, name: String) {
    UmaRecorderHolder.sRecorder.cacheOrRecordHistogramSample(/* histogram= */ 4,
            /* sample= */ sample,  /* min= */ 0, /* max= */ 0,  /* numBuckets= */ 0, /* key= */ name);
}

fun recordCustomCountHistogram(
        sample: Int, min: Int, max: Int, numberOfBuckets: Int, name: String
) {
    UmaRecorderHolder.sRecorder.cacheOrRecordHistogramSample(/* histogram= */ 2,
        sample, min, max, numberOfBuckets, name);
}

/**
 * Saturates instead of wrapping, so 3_000_000_000 becomes Int.MAX_VALUE.
 */
fun clampToInt(value: Long): Int {
    if (value > Int.MAX_VALUE) {
        return Int.MAX_VALUE;
    } else if (value < Int.MIN_VALUE) {
        return Int.MIN_VALUE;
    } else {
        return value.toInt();
    }
}
