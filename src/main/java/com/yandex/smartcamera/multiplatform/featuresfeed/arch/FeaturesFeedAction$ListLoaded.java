/*
 * Action carrying the loaded feed items as a raw, untyped ArrayList held by reference.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.arch;

import java.util.ArrayList;

public final class FeaturesFeedAction$ListLoaded extends FeaturesFeedAction {
    public final ArrayList items;

    public FeaturesFeedAction$ListLoaded(ArrayList items) {
        super();
        this.items = items;
    }
}
