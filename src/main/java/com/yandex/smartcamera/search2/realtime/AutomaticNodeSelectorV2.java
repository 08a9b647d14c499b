/*
 * Picks, from a list of detected objects, the one whose center falls inside the viewfinder
 * rectangle and lies closest to that rectangle's center. Each center is first mapped by the
 * caller's matrix values and then by the view matrix. Both the view matrix and the viewfinder
 * rectangle are read from the two providers on every call, so they reflect the layout at call
 * time. The scratch point and the translate matrix are fields that are reused across calls rather
 * than allocated for each call.
 */
package com.yandex.smartcamera.search2.realtime;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.yandex.smartcam.detection.BaseDetectedObject;
import com.yandex.smartcamera.text.TextModeFacadeFunction;

import java.util.List;

public final class AutomaticNodeSelectorV2 {
    public final TextModeFacadeFunction viewMatrixProvider;
    public final TextModeFacadeFunction viewfinderRectProvider;

    /**
     * Scratch output for each mapped center, overwritten for every object in the loop.
     */
    public final float[] tempPoint = new float[]{0.0f, 0.0f};

    /**
     * Holds the caller's matrix for one call; setValues replaces its contents each time.
     */
    public final Matrix translateMatrix = new Matrix();

    public AutomaticNodeSelectorV2(TextModeFacadeFunction viewfinderRectProvider, TextModeFacadeFunction viewMatrixProvider) {
        this.viewfinderRectProvider = viewfinderRectProvider;
        this.viewMatrixProvider = viewMatrixProvider;
    }

    /**
     * Returns the object whose mapped center lies inside the viewfinder and is closest to its center.
     */
    public final BaseDetectedObject select(List list, float[] matrixValues) {
        // An empty list or missing matrix values return null before either provider is invoked.
        if (list.isEmpty() || matrixValues == null) {
            return null;
        }
        Matrix matrix = this.translateMatrix;
        matrix.setValues(matrixValues);
        RectF viewfinderRect = (RectF) this.viewfinderRectProvider.invoke();
        Matrix viewMatrix = (Matrix) this.viewMatrixProvider.invoke();
        float centerX = viewfinderRect.centerX();
        float centerY = viewfinderRect.centerY();
        // These are half-extents: a point is inside when its offset from the center on each axis
        // is no larger than these values.
        float width = viewfinderRect.width() / 2;
        float height = viewfinderRect.height() / 2;
        float minDistance = Float.MAX_VALUE;
        BaseDetectedObject baseDetectedObject = null;
        for (Object obj : list) {
            float[] imageCenter = ((BaseDetectedObject) obj).imageCenter;
            float[] point = this.tempPoint;
            matrix.mapPoints(point, imageCenter);
            viewMatrix.mapPoints(point);
            float distanceX = Math.abs(point[0] - centerX);
            float distanceY = Math.abs(point[1] - centerY);
            // Only a strictly greater offset rejects, so points on the edge count as inside; e.g.
            // a viewfinder from 0 to 100 has center 50 and half-width 50, and a point at x=100 has
            // offset 50, which is kept.
            if (!(distanceX > width) && !(distanceY > height)) {
                float pointX = point[0];
                float pointY = point[1];
                float deltaX = centerX - pointX;
                float deltaY = centerY - pointY;
                // Squared distance orders candidates the same way as true distance, so no square
                // root is needed; the strict < keeps the earlier of two equally near objects.
                float distanceSquared = (deltaY * deltaY) + (deltaX * deltaX);
                if (distanceSquared < minDistance) {
                    baseDetectedObject = (BaseDetectedObject) obj;
                    minDistance = distanceSquared;
                }
            }
        }
        // Null when no mapped center fell inside the viewfinder.
        return baseDetectedObject;
    }
}
