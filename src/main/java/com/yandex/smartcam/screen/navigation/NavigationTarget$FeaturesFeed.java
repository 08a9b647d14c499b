package com.yandex.smartcam.screen.navigation;

import com.yandex.divpro.ShowSource;
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedOpenSource;

/**
 * A target for the features feed that keeps the from value as given.
 */
public final class NavigationTarget$FeaturesFeed extends ShowSource {
    public final FeaturesFeedOpenSource from;

    public NavigationTarget$FeaturesFeed(FeaturesFeedOpenSource from) {
        this.from = from;
    }
}
