/*
 * Action that opens the feed, carrying a source string stored unchanged.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.arch;

public final class FeaturesFeedAction$Open extends FeaturesFeedAction {
    public final String source;

    public FeaturesFeedAction$Open(String source) {
        super();
        this.source = source;
    }
}
