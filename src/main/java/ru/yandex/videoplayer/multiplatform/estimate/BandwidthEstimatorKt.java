/*
 * Holds the default slow/fast half-life pair: 5 and 0.45.
 */
package ru.yandex.videoplayer.multiplatform.estimate;

public abstract class BandwidthEstimatorKt {
    public static final HalfLife DEFAULT_HALF_LIFE = new HalfLife(5.0d, 0.45d);
}
