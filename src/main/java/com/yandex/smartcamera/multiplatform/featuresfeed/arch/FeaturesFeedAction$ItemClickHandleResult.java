/*
 * Action carrying the outcome of handling an item click, as an untyped Object value.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.arch;

public final class FeaturesFeedAction$ItemClickHandleResult extends FeaturesFeedAction {
    public final Object result;

    public FeaturesFeedAction$ItemClickHandleResult(Object result) {
        super();
        this.result = result;
    }
}
