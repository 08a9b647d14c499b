/*
 * Groups the parts of a bandwidth estimator: an EWMA estimator seeded with a default bandwidth, a
 * progress handler, an insertion-ordered fetcher set and the default half-life pair.
 */
package ru.yandex.videoplayer.multiplatform.estimate;

import java.util.LinkedHashSet;

import ru.yandex.video.player.provider.DrmTypeProvider;

import yads.FetcherProgressHandler;

public final class BandwidthEstimator {
  /**
   * Volatile, so a write to this static slot is visible to other threads.
   */
  public static volatile BandwidthEstimator instance;

  public final LinkedHashSet fetchers = new LinkedHashSet<>();

  public final FetcherProgressHandler handleFetcherProgress;

  public final EwmaBandwidthEstimatorV2 ewmaBandwidthEstimator;

  public final HalfLife halfLife = BandwidthEstimatorKt.DEFAULT_HALF_LIFE;

  public static final DrmTypeProvider mutex = new DrmTypeProvider(19);


  public BandwidthEstimator(double defaultBandwidthBps) {
    this.ewmaBandwidthEstimator = new EwmaBandwidthEstimatorV2(defaultBandwidthBps);
    // Built last, after the field initializers and the EWMA estimator, so the handler receives
    // this with every other field already set.
    this.handleFetcherProgress = new FetcherProgressHandler(this, 4);
  }
}
