/*
 * Keeps two EWMA averages built from HALF_LIFE_DEFAULT, a slow one with half-life 5 and a fast one
 * with half-life 2. It also holds a fallback estimate and a byte counter that starts at 0.
 */
package ru.yandex.videoplayer.multiplatform.estimate;

import ru.yandex.videoplayer.multiplatform.utils.Signal;

public final class EwmaBandwidthEstimatorV2 {
  public static final HalfLife HALF_LIFE_DEFAULT = new HalfLife(5.0, 2.0);

  public final Signal bandwidthEstimateSignal;
  public final double defaultEstimate;
  public double bytesSampled;
  public final EWMA slow;
  public final EWMA fast;

  public EwmaBandwidthEstimatorV2(final double defaultEstimate) {
    this.defaultEstimate = defaultEstimate;
    this.slow = new EWMA(HALF_LIFE_DEFAULT.slow);
    this.fast = new EWMA(HALF_LIFE_DEFAULT.fast);
    this.bandwidthEstimateSignal = new Signal(0);
  }
}
