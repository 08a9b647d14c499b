/*
 * Holds the DecoderError it is given plus a reusable two-element float point that starts at zero.
 */
package com.yandex.smartcamera.search.tracking;

import flex.parser.DecoderError;

public final class AutomaticNodeSelector {

    public final DecoderError nodesHolder;
    public final float[] tempPoint;

    public AutomaticNodeSelector(DecoderError nodesHolder) {
        this.nodesHolder = nodesHolder;
        tempPoint = new float[]{0, 0};
    }
}
