/*
 * Declares strategies that fill a list of selected objects from detected objects, a selection or
 * rect, and a matrix, plus a helper that turns two points into a rect.
 */
package com.yandex.smartcamera.textcore.tracking;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collection;

public interface TextCoreSelectionStrategy {
    static RectF getRectFromPoints(PointF startPt, PointF endPt) {
        RectF rectF = new RectF(startPt.x, startPt.y, endPt.x, endPt.y);
        // sort() swaps edges so left <= right and top <= bottom, so the points may come in any
        // order; for example (5,9) and (2,3) give the rect (2,3,5,9).
        rectF.sort();
        return rectF;
    }

    void fillRectSelection(Collection detectedObjects, Selection selection, Matrix matrix, ArrayList selectedObjects);

    int granularity();

    void initialSelection(Collection detectedObjects, RectF rectF, Matrix matrix, ArrayList selectedObjects);
}
