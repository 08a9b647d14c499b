/*
 * Maps OCR node geometry from image coordinates to view coordinates with a Matrix and draws or
 * outlines it. fillImageMatrix builds that matrix, and fillNodeRect, fillNodePath and
 * drawPlaceholder apply it. When a node has polynomial coefficients, the cubic y = a3·x³ + a2·x² +
 * a1·x + a0 is sampled at 11 evenly spaced points. drawPlaceholder offsets those samples along the
 * curve's normal to form a curved band, and fillNodePath joins them into a centre line. Without
 * coefficients the code falls back to the node's axis-aligned box.
 */
package ru.yandex.mt.translate.ocr.ui;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import kotlin.Pair;

import ru.yandex.mt.image_recognizer.ImageRecognizerResult.NodeExt;
import ru.yandex.mt.image_recognizer.ImageRecognizerResult.PolyCoefs;

public abstract class OcrViewUtils {

    private static final Rect tmpRect = new Rect();

    /**
     * The caller owns nodePath, nodeRect and paint, and this method overwrites or changes them on
     * each call.
     */
    public static final void drawPlaceholder(
            Canvas canvas, 
            NodeExt node, 
            Path nodePath, 
            RectF nodeRect, 
            Paint paint, 
            Matrix matrix, 
            float r2, 
            CornerPathEffect cornerPathEffect) {
        PolyCoefs polyCoefs = node.polyCoefs;

        if (polyCoefs != null) {
            // mapRadius scales hh into view units, and the band is taken as 1.5 times that value.
            float hh = matrix.mapRadius(polyCoefs.hh);
            
            float height = hh * 1.5f;
            nodePath.reset();

            // With fromXtoY the polynomial's argument runs along x, so samples span node.x to
            // node.x + w; otherwise they span node.y to node.y + h.
            int start = polyCoefs.fromXtoY ? node.x : node.y;
            int end = start + (polyCoefs.fromXtoY ? node.w : node.h);
            float halHeight = height / 2.0f;
            // Dividing by 10 gives 11 samples that include both ends: x = 100 and w = 50 give step
            // 5 and samples 100, 105, … 150.
            float step = (float) (end - start) / 10;

            // one edge of the band, from start to end
            for (int i = 0; i <= 10; i++) {
                float x = start + (step * i);
                float y = calculatePolyY(x, polyCoefs);

                // The slope at the sample sets the direction in which calculatePoint pushes the
                // edge point.
                float K = calculateDerivative(x, polyCoefs);
                
                Pair pair = calculatePoint(x, y, halHeight, K, true);
                float left = ((Number) pair.getFirst()).floatValue();
                float top = ((Number) pair.getSecond()).floatValue();
                if (i == 0) {
                    nodePath.moveTo(left, top);
                } else {
                    nodePath.lineTo(left, top);
                }
            }

            // the opposite edge, back from end to start
            for (int i2 = 0; i2 <= 10; i2++) {
                float x2 = end - (step * i2);
                float y = calculatePolyY(x2, polyCoefs);
                float K = calculateDerivative(x2, polyCoefs);
                Pair pair = calculatePoint(x2, y, halHeight, K, false);
                
                float left = ((Number) pair.getFirst()).floatValue();
                float top = ((Number) pair.getSecond()).floatValue();
                nodePath.lineTo(left, top);
            }

            nodePath.close();
            // The outline is built in image coordinates and transformed only once, after all
            // points are added.
            nodePath.transform(matrix);
            // The corner effect remains set on the shared paint after this call.
            paint.setPathEffect(cornerPathEffect);
            canvas.drawPath(nodePath, paint);
        } else {
            // Fallback for nodes without a curve: the node box is mapped to the view and drawn
            // with corner radius r2.
            fillNodeRect(nodeRect, node, matrix);
            canvas.drawRoundRect(nodeRect, r2, r2, paint);
        }
    }
    
    /**
     * Derivative of the cubic, 3·a3·x² + 2·a2·x + a1: a3 = 0, a2 = 1, a1 = 0 at x = 2 gives 4.
     */
    public static float calculateDerivative(float x, PolyCoefs polyCoefs) {
        return ((3 * polyCoefs.a3) * ((float) Math.pow(x, 2.0d))) + (2 * polyCoefs.a2 * x) + polyCoefs.a1;
    }

    /**
     * Moves (x, y) by halfHeight perpendicular to slope K, since u·sqrt(K²+1) = halfHeight. With K
     * = 1 and halfHeight = √2, u = 1 and the top point is (x+1, y−1). The top side always has a
     * smaller y. The result is a kotlin Pair of Floats.
     */
    public static Pair calculatePoint(float x, float y, float halfHeight, float K, boolean isTop) {
        float sqrt = (float) Math.sqrt((K * K) + 1);
        float u = halfHeight / sqrt;
        float deltaX = u * Math.abs(K);
        float deltaY = isTop ? -u : u;
        if ((isTop && K < 0.0f) || (!isTop && K > 0.0f)) {
            deltaX = -deltaX;
        }
        return new Pair(Float.valueOf(x + deltaX), Float.valueOf(y + deltaY));
    }

    /**
     * Powers are computed in double and cast to float before the terms are summed.
     */
    public static float calculatePolyY(float x, PolyCoefs polyCoefs) {
        return ((polyCoefs.a3 * ((float) Math.pow(x, 3.0d))) + (polyCoefs.a2 * ((float) Math.pow(x, 2.0d))) + (polyCoefs.a1 * x) + polyCoefs.a0);
    }

    /**
     * Builds an 11-point centre line through the node and maps it to the view; the path is reset
     * first, so earlier content is lost.
     */
    public static final void fillNodePath(Path nodePath, NodeExt node, PolyCoefs polyCoefs, Matrix matrix) {
        int orientation = node.orientation;
        float width = (float) node.w;
        float height = (float) node.h;
        int left = node.x;
        int top = node.y;

        nodePath.reset();

        if (polyCoefs != null) {
            VerticalCalculationStrategy strategy;
            if (polyCoefs.fromXtoY) {
                strategy = VerticalCalculationStrategy.HORIZONTAL_INSTANCE;
            } else {
                strategy = VerticalCalculationStrategy.INSTANCE;
            }
            
            float delta;
            if (polyCoefs.fromXtoY) {
                delta = width / 10;
            } else {
                delta = height / 10;
            }

            for (int i = 0; i <= 10; i++) {
                float d = delta * i;
                float rx;
                // Kind 0 (fromXtoY false) steps along y and takes x from the polynomial of that y;
                // kind 1 steps x from left and takes y from the polynomial.
                if (strategy.kind == 0) {
                    rx = calculatePolyY(strategy.calculateY(orientation, left, top, height, d, polyCoefs), polyCoefs);
                } else {
                    rx = left + d;
                }
                float ry = strategy.calculateY(orientation, left, top, height, d, polyCoefs);
                if (i == 0) {
                    nodePath.moveTo(rx, ry);
                } else {
                    nodePath.lineTo(rx, ry);
                }
            }
        } else {
            // Without coefficients the centre line is a horizontal segment across the middle of
            // the node box.
            nodePath.moveTo(left, top + (height / 2.0f));
            nodePath.lineTo(left + width, top + (height / 2.0f));
        }

        nodePath.transform(matrix);
    }

    /**
     * Fits the image into the view without changing its aspect ratio, centres it, then rotates it
     * about the view centre. Any zero size leaves the matrix unchanged. View 1000×500, image
     * 2000×1000, rotation 90: scale = min(1000/1000, 500/2000) = 0.25, translation (250, 125),
     * then a rotation about (500, 250).
     */
    public static final void fillImageMatrix(Matrix matrix, int width, int height, int imageWidth, int imageHeight, int rotation) {
        float scale;

        if (width == 0 || height == 0 || imageWidth == 0 || imageHeight == 0) {
            return;
        }

        // a rotation by 90 or 270 degrees swaps the image sides
        int swapSides;
        // The sides swap for 90 and 270, and also for negative odd quarter turns, because any such
        // value has a non-zero remainder.
        if (rotation % 180 != 0) {
            swapSides = 1;
        } else {
            swapSides = 0;
        }

        scale = Math.min(
            (float) width / (float) (swapSides != 0 ? imageHeight : imageWidth),
            (float) height / (float) (swapSides != 0 ? imageWidth : imageHeight));

        matrix.reset();
        matrix.setScale(scale, scale);
        // Centring the unrotated scaled image first is what keeps it centred after the rotation
        // about the view centre.
        matrix.postTranslate(((float) width - (imageWidth * scale)) / 2.0f, ((float) height - (imageHeight * scale)) / 2.0f);
        matrix.postRotate(rotation, width / 2.0f, height / 2.0f);
    }

    /**
     * After a rotation, mapRect stores the axis-aligned bounds of the mapped box.
     */
    public static final void fillNodeRect(RectF nodeRect, NodeExt node, Matrix matrix) {
        float left = node.x;
        float top = node.y;
        nodeRect.set(left, top, node.w + left, node.h + top);
        matrix.mapRect(nodeRect);
    }
}
