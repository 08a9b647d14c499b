/*
 * Subscribes one feed-ads load observer to the load observable while its view is attached to a
 * container, and removes it on detach. A minimum threshold for unused ads is read from the feature
 * config once, at construction.
 */
package com.yandex.browser.lib.morda.feed.ads;

import android.view.ViewGroup;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.flexntp.FlexNtpViewAttachListener;
import com.yandex.browser.lib.morda.feed.ads.flex.actions.LoadMordaFeedAdsObservable;

public final class LoadMordaFeedAdsActionClient implements FlexNtpViewAttachListener {

    public final LoadMordaFeedAdsObservable loadMordaFeedAdsObservable;

    public final LoadMordaFeedAdsObserver onLoadMordaFeedAdsObserver;

    public final MordaFeedAdsViewModel mordaFeedAdsViewModel;

    public final int unusedAdsMinThreshold;

    public LoadMordaFeedAdsActionClient(MordaFeedAdsViewModel mordaFeedAdsViewModel, LoadMordaFeedAdsObservable loadMordaFeedAdsObservable) {
        this.mordaFeedAdsViewModel = mordaFeedAdsViewModel;
        this.loadMordaFeedAdsObservable = loadMordaFeedAdsObservable;
        // Read only here, so clients built earlier keep the old value; 0 is the fallback passed to
        // the lookup.
        this.unusedAdsMinThreshold = ConfigCore.getParam_kN8jCws(Features.MORDA_FEED_ADS, "unused_ads_min_threshold", 0);
        // Created once so attach and detach pass the same instance, letting removeObserver find
        // the one that was added.
        this.onLoadMordaFeedAdsObserver = new LoadMordaFeedAdsObserver(this);
    }

    @Override
    public final void onAttachToContainer(ViewGroup viewGroup) {
        this.loadMordaFeedAdsObservable.addObserver(this.onLoadMordaFeedAdsObserver);
    }

    @Override
    public final void onDetachFromContainer() {
        this.loadMordaFeedAdsObservable.removeObserver(this.onLoadMordaFeedAdsObserver);
    }
}
