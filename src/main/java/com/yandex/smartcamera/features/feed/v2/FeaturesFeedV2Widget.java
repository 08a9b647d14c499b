/*
 * Immutable feed entry that pairs an id and its DivData with a colSpan value.
 */
package com.yandex.smartcamera.features.feed.v2;

import com.yandex.div2.DivData;

public final class FeaturesFeedV2Widget {

    public final String id;
    public final DivData data;
    public final int colSpan;

    public FeaturesFeedV2Widget(String id, DivData divData, int colSpan) {
        this.id = id;
        this.data = divData;
        this.colSpan = colSpan;
    }
}
