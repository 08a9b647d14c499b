/*
 * Registers an observer on ActiveWebContents at construction and keeps the AbroHistograms
 * instance; the per-WebContents watchers reach it through this object. onDeferredBrowserStart does
 * nothing.
 */
package com.yandex.browser.tabs.tablist;

import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.browser.histogram.AbroHistograms;
import com.yandex.browser.tabs.ActiveWebContents;

public final class LoadedTabFrameDrawDurationHistogram implements DeferredActivityStart {
    public final AbroHistograms mAbroHistograms;

    @Override
    public final void onDeferredBrowserStart() {
    }

    public LoadedTabFrameDrawDurationHistogram(ActiveWebContents activeWebContents, AbroHistograms abroHistograms) {
        this.mAbroHistograms = abroHistograms;
        activeWebContents.addObserver(new LoadedTabFrameDrawDurationHistogram$ActiveWebContentsObserver(this));
    }
}
