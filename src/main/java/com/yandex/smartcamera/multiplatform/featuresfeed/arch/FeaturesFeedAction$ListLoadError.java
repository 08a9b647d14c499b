/*
 * Action carrying the Throwable from a failed feed list load, kept as is.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.arch;

public final class FeaturesFeedAction$ListLoadError extends FeaturesFeedAction {
    public final Throwable error;

    public FeaturesFeedAction$ListLoadError(Throwable error) {
        super();
        this.error = error;
    }
}
