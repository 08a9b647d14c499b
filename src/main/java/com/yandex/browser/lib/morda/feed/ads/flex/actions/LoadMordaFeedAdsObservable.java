/*
 * Observable for feed-ads load observers that forwards registration and removal to an injected
 * ObservableDelegate. It keeps no list of its own, so the delegate decides how duplicate or
 * unknown observers are handled.
 */
package com.yandex.browser.lib.morda.feed.ads.flex.actions;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.browser.lib.morda.feed.ads.LoadMordaFeedAdsObserver;

public final class LoadMordaFeedAdsObservable implements Observable<LoadMordaFeedAdsObserver> {

    public final ObservableDelegate<LoadMordaFeedAdsObserver> observableDelegate;

    public LoadMordaFeedAdsObservable(ObservableDelegate<LoadMordaFeedAdsObserver> observableDelegate) {
        this.observableDelegate = observableDelegate;
    }

    @Override
    public final void addObserver(LoadMordaFeedAdsObserver loadMordaFeedAdsObserver) {
        this.observableDelegate.addObserver(loadMordaFeedAdsObserver);
    }

    @Override
    public final void removeObserver(LoadMordaFeedAdsObserver loadMordaFeedAdsObserver) {
        this.observableDelegate.removeObserver(loadMordaFeedAdsObserver);
    }
}
