/*
 * Immutable pair holding a duration in milliseconds and a size in bytes, both doubles.
 */
package ru.yandex.videoplayer.multiplatform.fetcher;

public final class BandwidthInfo {
    public final double durationMs;
    public final double sizeBytes;

    public BandwidthInfo(double durationMs, double sizeBytes) {
        this.durationMs = durationMs;
        this.sizeBytes = sizeBytes;
    }
}
