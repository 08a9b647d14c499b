/*
 * Stores a tracking-nodes holder and a reusable two-element float point that starts at the origin;
 * no behaviour is defined here.
 */
package com.yandex.smartcamera.search.tracking;

import com.yandex.smartcam.tracking.view.TrackingNodesHolder;

public final class AutomaticNodeSelector {

    public final TrackingNodesHolder nodesHolder;
    public final float[] tempPoint;

    public AutomaticNodeSelector(TrackingNodesHolder nodesHolder) {
        this.nodesHolder = nodesHolder;
        tempPoint = new float[]{0, 0};
    }
}
