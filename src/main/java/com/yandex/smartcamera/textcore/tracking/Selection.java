/*
 * Immutable value of two points and an integer type; the handler in this package builds it with
 * type 1 for a tap and 2 for a handle drag.
 */
package com.yandex.smartcamera.textcore.tracking;

import android.graphics.PointF;

public final class Selection {
    public final PointF beginPt;
    public final PointF endPt;
    public final int selectionType;

    public Selection(PointF beginPt, PointF endPt, int selectionType) {
        this.beginPt = beginPt;
        this.endPt = endPt;
        this.selectionType = selectionType;
    }
}
