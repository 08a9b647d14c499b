/*
 * Loading state with no fields; its shared INSTANCE is equal only to itself, by identity.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.arch;

public final class FeaturesFeedViewState$Loading extends FeaturesFeedViewState {
    public static final FeaturesFeedViewState$Loading INSTANCE = new FeaturesFeedViewState$Loading();
}
