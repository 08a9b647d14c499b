/*
 * Holds the histogram objects for a tab: one animation monitor for content scrolling, one for
 * flings, and a tab-count histogram supplied by the caller.
 */
package com.yandex.browser.histogram.chromiumtab;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.lib.histograms.AnimationPerformanceMonitor;

public final class ChromiumTabHistograms {
    public final AnimationPerformanceMonitor contentFlingAnimation;
    public final AnimationPerformanceMonitor contentScrollingAnimation;
    public final InMemoryTabCountHistogram inMemoryTabCountHistogram;

    public ChromiumTabHistograms(RecordHistogramProxyImpl recordHistogramProxyImpl, InMemoryTabCountHistogram inMemoryTabCountHistogram) {
        // Each monitor gets the proxy plus two histogram names, one for average frame rate and one
        // for the longest frame interval.
        this.contentScrollingAnimation = new AnimationPerformanceMonitor(recordHistogramProxyImpl, "ABRO.ContentScrollingAnimation.AverageFPS", "ABRO.ContentScrollingAnimation.MaxFrameInterval");
        this.contentFlingAnimation = new AnimationPerformanceMonitor(recordHistogramProxyImpl, "ABRO.ContentFlingAnimation.AverageFPS", "ABRO.ContentFlingAnimation.MaxFrameInterval");
        // The count histogram is passed in rather than built here, so callers can share one
        // instance.
        this.inMemoryTabCountHistogram = inMemoryTabCountHistogram;
    }
}
