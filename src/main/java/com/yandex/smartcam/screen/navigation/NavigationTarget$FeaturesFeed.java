/*
 * Navigation target for the features feed, which records the source that opened it.
 */
package com.yandex.smartcam.screen.navigation;

import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedOpenSource;

public final class NavigationTarget$FeaturesFeed extends NavigationTarget {
    public final FeaturesFeedOpenSource from;

    public NavigationTarget$FeaturesFeed(FeaturesFeedOpenSource from) {
        this.from = from;
    }
}
