/*
 * Abstract base of the Loading, ItemsList and Error feed states.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.arch;

public abstract class FeaturesFeedViewState {
}
