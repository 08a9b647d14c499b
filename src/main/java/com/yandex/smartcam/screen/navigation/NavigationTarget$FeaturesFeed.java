package com.yandex.smartcam.screen.navigation;

import com.yandex.divpro.ShowSource;

import yads.b80;

/**
 * A target for the features feed that keeps the from value as given.
 */
public final class NavigationTarget$FeaturesFeed extends ShowSource {
    public final b80 from;

    public NavigationTarget$FeaturesFeed(b80 from) {
        this.from = from;
    }
}
