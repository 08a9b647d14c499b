/*
 * Action carrying the String id of the feed item that was clicked.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.arch;

public final class FeaturesFeedAction$ItemClicked extends FeaturesFeedAction {
    public final String id;

    public FeaturesFeedAction$ItemClicked(String id) {
        super();
        this.id = id;
    }
}
