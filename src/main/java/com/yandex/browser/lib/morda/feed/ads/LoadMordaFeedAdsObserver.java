package com.yandex.browser.lib.morda.feed.ads;

// Observer registered on behalf of the client while the feed view is attached.
public final class LoadMordaFeedAdsObserver {

    public final LoadMordaFeedAdsActionClient client;

    /**
     * The client creates exactly one of these in its constructor.
     */
    public LoadMordaFeedAdsObserver(LoadMordaFeedAdsActionClient loadMordaFeedAdsActionClient) {
        this.client = loadMordaFeedAdsActionClient;
    }
}
