package com.yandex.smartcam.screen.featuresfeed;

/**
 * Where the features feed was opened from; the feed reports {@link #name} as its source.
 */
public abstract class FeaturesFeedOpenSource {
    public final String name;

    public FeaturesFeedOpenSource(String name) {
        this.name = name;
    }
}
