/*
 * Wraps one RectF and, by the case number fixed at construction, either logs it as a "bbox"
 * analytics parameter or uses it to test or clip the image box of an OCR object passed to invoke.
 * Two cases return a Boolean for full containment or for vertical cover. The default case returns
 * the object paired with its clipped box, or null when the two do not overlap.
 */
package com.yandex.smartcam.analytics;

import android.graphics.RectF;

import com.yandex.smartcam.detection.BaseDetectedObject;
import com.yandex.smartcamera.multiplatform.analytics.Analytics;
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedObject;
import com.yandex.smartcamera.textcore.tracking.OcrSelectedObject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.TypesJVMHelpersKt;

/** Function over a captured rectangle; the behaviour is selected by {@code classId}. */
public final class BaseLogsProviderExternalSyntheticLambda3 implements Function1 {
    public final int classId;
    public final RectF rect;

    public BaseLogsProviderExternalSyntheticLambda3(int classId, RectF rect) {
        this.classId = classId;
        this.rect = rect;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                ((Analytics.ParamsBuilder) obj).param(TypesJVMHelpersKt.bboxString(this.rect), "bbox");
                return Unit.INSTANCE;
            case 1:
                ((Analytics.ParamsBuilder) obj).param(TypesJVMHelpersKt.bboxString(this.rect), "bbox");
                return Unit.INSTANCE;
            case 2:
                // An empty rectangle contains nothing, so this case is false whenever the captured
                // rectangle is empty.
                return this.rect.contains(((OcrSelectedObject) obj).detectedObject.imageBox.toRectF());
            case 3:
                RectF objectRect = ((OcrSelectedObject) obj).detectedObject.imageBox.toRectF();
                RectF rectF = this.rect;
                // The rectangle is non-empty, overlaps the object horizontally and covers it vertically.
                return rectF.left < rectF.right && rectF.top < rectF.bottom && rectF.left < objectRect.right && objectRect.left < rectF.right && rectF.top <= objectRect.top && rectF.bottom >= objectRect.bottom;
            default:
                BaseDetectedObject detectedObject = (OcrDetectedObject) obj;
                RectF objectRect2 = detectedObject.imageBox.toRectF();
                RectF rectF2 = this.rect;
                // intersect() shrinks objectRect2 to the intersection when the rectangles overlap.
                if (objectRect2.intersect(rectF2.left, rectF2.top, rectF2.right, rectF2.bottom)) {
                    // The pair holds the clipped box; for example, a box of (90,10,120,40) and a
                    // rectangle of (0,0,100,50) give (90,10,100,40).
                    return new Pair<>(detectedObject, objectRect2);
                }
                // Boxes that only touch at an edge count as not overlapping, and intersect leaves
                // the box unchanged in that case.
                return null;
        }
    }
}
