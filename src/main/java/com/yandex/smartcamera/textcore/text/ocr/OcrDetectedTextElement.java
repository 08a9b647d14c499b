/*
 * Models an OCR-detected text element as a cubic curve evaluated across a source rectangle, and
 * derives geometry from it lazily in scaled coordinates. The constructor stores the rectangle, the
 * coefficients, the orientation and the scale, computes the half line height, and then registers
 * lazy values. The begin and end points evaluate the curve at the rectangle edges that the
 * orientation picks. The box shifts those points to either side of the curve to form four corners.
 * The border lists sample the curve every 10 units and shift each sample the same way. All lazies
 * use LazyThreadSafetyMode.NONE, so concurrent first access is not synchronized.
 */
package com.yandex.smartcamera.textcore.text.ocr;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import ru.yandex.mt.image_recognizer.ImageRecognizerResult;

import yads.bl0$$ExternalSyntheticLambda0;

public abstract class OcrDetectedTextElement {
    /**
     * Rectangle in original (unscaled) units; its edges are fed to the polynomial as input values,
     * and outputs are scaled afterwards.
     */
    public final RectF originRect;
    public final ImageRecognizerResult.PolyCoefs polyCoefs;
    public final int orientation;
    /**
     * Per-axis multiplier from original to scaled units; convertToOriginal divides by it, so a
     * zero component yields infinities.
     */
    public final PointF scaleFactor;
    public final boolean fromXtoY;
    /**
     * Half of polyCoefs.hh times the constructor multiplier, in original units; it is the distance
     * offsetByHH moves a point to each side of the curve.
     */
    public final float lineHalfH;
    public final float coefHH;

    /**
     * Holds a Lazy of PointF typed as Object; getBeginPt casts it back, and box reads it through
     * that getter.
     */
    public final Object beginPt$delegate;

    public final Object endPt$delegate;

    public final Object box$delegate;

    public final Object topPoints$delegate;

    public final Object bottomPoints$delegate;

    /**
     * Single Lazy pair shared by topPoints and bottomPoints, so the sampling runs once for both
     * lists.
     */
    public final Object borderPoints$delegate;

    public OcrDetectedTextElement(RectF originRect, ImageRecognizerResult.PolyCoefs polyCoefs, int orientation, PointF scaleFactor, float lineHeightMultiplier) {
        this.originRect = originRect;
        this.polyCoefs = polyCoefs;
        this.orientation = orientation;
        this.scaleFactor = scaleFactor;
        boolean z = polyCoefs.fromXtoY;
        this.fromXtoY = z;
        float f = polyCoefs.hh / 2;
        this.lineHalfH = f * lineHeightMultiplier;
        // Example: hh 20 and multiplier 1.5 give lineHalfH 15; with fromXtoY and scale.x 2, coefHH
        // is sqrt(3)*15*2, about 51.96.
        this.coefHH = ((float) Math.sqrt(3.0f)) * this.lineHalfH * (z ? scaleFactor.x : scaleFactor.y);
        // Orientation ordinals 0 to 3 pick the left, top, right or bottom edge as the curve input.
        // For example, ordinal 2 with right edge 100 and fromXtoY gives (100, poly(100)) times the
        // scale.
        this.beginPt$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
            float f2;
            switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(OcrDetectedTextElement.this.orientation)) {
                case 0:
                    f2 = OcrDetectedTextElement.this.originRect.left;
                    break;
                case 1:
                    f2 = OcrDetectedTextElement.this.originRect.top;
                    break;
                case 2:
                    f2 = OcrDetectedTextElement.this.originRect.right;
                    break;
                case 3:
                    f2 = OcrDetectedTextElement.this.originRect.bottom;
                    break;
                default:
                    bl0$$ExternalSyntheticLambda0.m();
                    return null;
            }
            float f2final = f2;
            PointF pointF = OcrDetectedTextElement.this.polyPoint(f2final);
            OcrDetectedTextElement.this.convertToScaled(pointF);
            return pointF;
        });
        // Uses the opposite edge from beginPt, so that begin to end runs across the whole
        // rectangle in the orientation's direction.
        this.endPt$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
            float f2;
            switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(OcrDetectedTextElement.this.orientation)) {
                case 0:
                    f2 = OcrDetectedTextElement.this.originRect.right;
                    break;
                case 1:
                    f2 = OcrDetectedTextElement.this.originRect.bottom;
                    break;
                case 2:
                    f2 = OcrDetectedTextElement.this.originRect.left;
                    break;
                case 3:
                    f2 = OcrDetectedTextElement.this.originRect.top;
                    break;
                default:
                    bl0$$ExternalSyntheticLambda0.m();
                    return null;
            }
            float f2final = f2;
            PointF pointF = OcrDetectedTextElement.this.polyPoint(f2final);
            OcrDetectedTextElement.this.convertToScaled(pointF);
            return pointF;
        });
        // The cached begin and end points are copied and converted back to original units, because
        // offsetByHH mutates its argument and scales its outputs itself; passing the cached point
        // would corrupt it.
        this.box$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
            PointF beginPt2 = OcrDetectedTextElement.this.getBeginPt();
            PointF point2 = new PointF(beginPt2.x, beginPt2.y);
            OcrDetectedTextElement.this.convertToOriginal(point2);
            OcrDetectedTextElement ocrDetectedTextElement = OcrDetectedTextElement.this;
            kotlin.Pair<PointF, PointF> offsettedABeginPt = ocrDetectedTextElement.offsetByHH(point2);
            PointF leftTop = offsettedABeginPt.getFirst();
            PointF leftBottom = offsettedABeginPt.getSecond();
            PointF endPt2 = OcrDetectedTextElement.this.getEndPt();
            PointF point1 = new PointF(endPt2.x, endPt2.y);
            OcrDetectedTextElement.this.convertToOriginal(point1);
            OcrDetectedTextElement ocrDetectedTextElement2 = OcrDetectedTextElement.this;
            // The first point of each pair comes out on the same side for both ends, so the
            // corners come out in order as leftTop, leftBottom, rightBottom, rightTop, going
            // around the quadrilateral.
            kotlin.Pair<PointF, PointF> offsettedABeginPt2 = ocrDetectedTextElement2.offsetByHH(point1);
            PointF rightBottom = offsettedABeginPt2.getSecond();
            PointF rightTop = offsettedABeginPt2.getFirst();

            return new EdgePoints(leftTop, leftBottom, rightBottom, rightTop);
        });

        this.borderPoints$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
            List topPoints = new ArrayList();
            List bottomPoints = new ArrayList();
            List testRange = new ArrayList();


            Pair range;
            // The sampling axis follows fromXtoY, not the orientation, so samples always ascend
            // along x or along y.
            if (OcrDetectedTextElement.this.fromXtoY) {
                range = new Pair(Float.valueOf(OcrDetectedTextElement.this.originRect.left), Float.valueOf(OcrDetectedTextElement.this.originRect.right));
            } else {
                range = new Pair(Float.valueOf(OcrDetectedTextElement.this.originRect.top), Float.valueOf(OcrDetectedTextElement.this.originRect.bottom));
            }
            float start = ((Number) range.getFirst()).floatValue();
            float endInclusive = ((Number) range.getSecond()).floatValue();

            // Sample the line every 10 units strictly inside the range
            for (float h = start + 10; h < endInclusive; h += 10) {
                testRange.add(h);
            }

            Iterator topAndBottom = testRange.iterator();
            while(topAndBottom.hasNext()) {
                float it = ((Number)topAndBottom.next()).floatValue();

                // polyPoint returns a fresh point in original units, so offsetByHH may mutate and
                // scale it; the mutated point itself becomes the top entry.
                PointF pointValX = OcrDetectedTextElement.this.polyPoint(it);
                Pair offset = OcrDetectedTextElement.this.offsetByHH(pointValX);
                PointF p1 = (PointF)offset.getFirst();
                PointF p2 = (PointF)offset.getSecond();
                topPoints.add(p1);
                bottomPoints.add(p2);
            }

            // One list is reversed so that the top and bottom lists run in opposite directions:
            // bottom for ordinals 0 and 1, top for 2 and 3.
            switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(OcrDetectedTextElement.this.orientation)) {
                case 0:
                    Collections.reverse(bottomPoints);
                    break;
                case 1:
                    Collections.reverse(bottomPoints);
                    break;
                case 2:
                    Collections.reverse(topPoints);
                    break;
                case 3:
                    Collections.reverse(topPoints);
                    break;
                default:
                    bl0$$ExternalSyntheticLambda0.m();
                    return null;
            }

            return new Pair(topPoints, bottomPoints);
        });
        // Both lists come from the shared borderPoints pair, so reading either one triggers
        // sampling for both.
        this.topPoints$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (List<PointF>)((Pair) ((Lazy) OcrDetectedTextElement.this.borderPoints$delegate).getValue()).getFirst());
        this.bottomPoints$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (List<PointF>)((Pair) ((Lazy) OcrDetectedTextElement.this.borderPoints$delegate).getValue()).getSecond());
    }

    /**
     * Evaluates a3·f³ + a2·f² + a1·f + a0. Example: a1 0.5, a0 10 and the other coefficients 0
     * give 20 at f 20.
     */
    public final float calculatePoly(float f) {
        return (this.polyCoefs.a3 * ((float) Math.pow(f, 3))) + (this.polyCoefs.a2 * ((float) Math.pow(f, 2))) + (this.polyCoefs.a1 * f) + this.polyCoefs.a0;
    }

    /**
     * When fromXtoY is set, the input is an x value and the polynomial gives y; otherwise the
     * input is y and the polynomial gives x.
     */
    public final PointF polyPoint(float inputX) {
        if (this.fromXtoY) {
            return new PointF(inputX, calculatePoly(inputX));
        }
        return new PointF(calculatePoly(inputX), inputX);
    }

    /**
     * Mutates pt in place and undoes convertToScaled.
     */
    public final void convertToOriginal(PointF pt) {
        pt.x /= this.scaleFactor.x;
        pt.y /= this.scaleFactor.y;
    }

    public final void convertToScaled(PointF pt) {
        pt.x *= this.scaleFactor.x;
        pt.y *= this.scaleFactor.y;
    }

    /**
     * Signed distance from pt1 to pt2 along the orientation's direction, positive when pt2 lies
     * further along. Example: ordinal 2 with pt1.x 50 and pt2.x 30 gives 20.
     */
    public final float pointLineDiff(PointF pt1, PointF pt2) {
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.orientation)) {
            case 0:
                return pt2.x - pt1.x;
            case 1:
                return pt2.y - pt1.y;
            case 2:
                return pt1.x - pt2.x;
            case 3:
                return pt1.y - pt2.y;
            default:
                bl0$$ExternalSyntheticLambda0.m();
                return 0.0F;
        }
    }

    /**
     * Computed on first call and cached, so callers share one mutable PointF.
     */
    public final PointF getBeginPt() {
        return (PointF) ((Lazy) this.beginPt$delegate).getValue();
    }

    public final PointF getEndPt() {
        return (PointF) ((Lazy) this.endPt$delegate).getValue();
    }

    public final List<PointF> getTopPoints() {
        return (List<PointF>) ((Lazy) this.topPoints$delegate).getValue();
    }

    public final List<PointF> getBottomPoints() {
        return (List<PointF>) ((Lazy) this.bottomPoints$delegate).getValue();
    }

    /**
     * The derivative 3·a3·t² + 2·a2·t + a1 is the slope, and atan turns it into the tangent angle.
     * The angle is negated when the curve maps y to x. The cos and sin of that angle, times
     * lineHalfH, are then assigned to outDx and outDy according to the orientation. Example: slope
     * 0, ordinal 0 and lineHalfH 15 give outDx 0 and outDy 15, so the first point is (x, y-15) and
     * the second is (x, y+15).
     */
    public final kotlin.Pair<PointF, PointF> offsetByHH(PointF test) {
        float polyInput = this.fromXtoY ? test.x : test.y;
        float polyDer = (this.polyCoefs.a3 * 3.0f * ((float) Math.pow(polyInput, 2))) + (this.polyCoefs.a2 * 2 * polyInput) + this.polyCoefs.a1;
        float polyAngle = (float) Math.atan(polyDer);
        if (!this.fromXtoY) {
            polyAngle = -polyAngle;
        }
        float dy = ((float) Math.sin(polyAngle)) * this.lineHalfH;
        float dx = ((float) Math.cos(polyAngle)) * this.lineHalfH;
        float outDx, outDy;
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.orientation)) {
            case 0:
                outDx = dy;
                break;
            case 1:
                outDx = dx;
                break;
            case 2:
                outDx = -dy;
                break;
            case 3:
                outDx = -dx;
                break;
            default:
                bl0$$ExternalSyntheticLambda0.m();
                return null;
        }
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.orientation)) {
            case 0:
                outDy = dx;
                break;
            case 1:
                outDy = -dy;
                break;
            case 2:
                outDy = -dx;
                break;
            case 3:
                outDy = dy;
                break;
            default:
                bl0$$ExternalSyntheticLambda0.m();
                return null;
        }
        // The copy is taken before test is moved, so both results start from the same input point.
        PointF tmpA = new PointF(test.x, test.y);
        // test is mutated and returned as the first element; callers must pass a point they own.
        test.offset(outDx, -outDy);
        convertToScaled(test);
        tmpA.offset(-outDx, outDy);
        convertToScaled(tmpA);
        return new Pair<>(test, tmpA);
    }

    /**
     * Computed once from the begin and end points, both of which it forces.
     */
    public final EdgePoints getBox() {
        return (EdgePoints) ((Lazy) this.box$delegate).getValue();
    }

    /**
     * Four corners in scaled units, listed around the quadrilateral that encloses the text line.
     */
    public static final class EdgePoints {
        public final PointF leftTop;
        public final PointF leftBottom;
        public final PointF rightBottom;
        public final PointF rightTop;

        public EdgePoints(PointF leftTop, PointF leftBottom, PointF rightBottom, PointF rightTop) {
            this.leftTop = leftTop;
            this.leftBottom = leftBottom;
            this.rightBottom = rightBottom;
            this.rightTop = rightTop;
        }
    }
}
