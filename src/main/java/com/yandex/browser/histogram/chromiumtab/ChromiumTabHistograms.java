/*
 * Groups the tab-level reporters: one TabSyncerReporter for content scrolling and one for fling
 * animations, next to the in-memory tab count histogram that is passed in. Each reporter gets the
 * shared proxy plus an average-FPS and a max-frame-interval histogram name.
 */
package com.yandex.browser.histogram.chromiumtab;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;

public final class ChromiumTabHistograms {
    public final TabSyncerReporter contentFlingAnimation;
    public final TabSyncerReporter contentScrollingAnimation;
    public final InMemoryTabCountHistogram inMemoryTabCountHistogram;

    public ChromiumTabHistograms(RecordHistogramProxyImpl recordHistogramProxyImpl, InMemoryTabCountHistogram inMemoryTabCountHistogram) {
        this.contentScrollingAnimation = new TabSyncerReporter(recordHistogramProxyImpl, "ABRO.ContentScrollingAnimation.AverageFPS", "ABRO.ContentScrollingAnimation.MaxFrameInterval");
        this.contentFlingAnimation = new TabSyncerReporter(recordHistogramProxyImpl, "ABRO.ContentFlingAnimation.AverageFPS", "ABRO.ContentFlingAnimation.MaxFrameInterval");
        this.inMemoryTabCountHistogram = inMemoryTabCountHistogram;
    }
}
