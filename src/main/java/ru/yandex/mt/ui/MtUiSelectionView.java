/*
 * Lets the user paint a selection with one finger over the recognized-text result. Each stroke is
 * drawn as round-capped line segments into an offscreen bitmap the size of the view, and each
 * touch point also records a small square around it. On release, the squares are mapped into the
 * result view's coordinates and joined as circles into one region. Each selectable node is marked
 * selected if it meets that region, the result view is redrawn, and the listener gets the point
 * count and the selected nodes. Call setTransformMatrix and setSelectionStrokeWidth before
 * touches, because each square is sized and mapped with their values at that moment.
 */
package ru.yandex.mt.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.mt.android.utils.DrawUtils;
import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.image_recognizer.ImageRecognizerResult;
import ru.yandex.mt.translate.ocr.OcrRecognitionViewAbs;
import ru.yandex.mt.translate.ocr.ui.OcrImageLayout;
import ru.yandex.mt.translate.ocr.ui.OcrResultView;
import ru.yandex.mt.translate.ocr.ui.OcrViewUtils;

public class MtUiSelectionView extends View implements Destroyable {

    @Nullable
    public MtUiSelectionView$SelectionListener selectionListener;

    @NonNull
    public final Paint bitmapPaint = new Paint();

    /**
     * Last touch point in view coordinates; each ACTION_MOVE draws a segment from here to the new
     * point.
     */
    @NonNull
    public final Point selectionPoint = new Point();

    /**
     * Half the stroke width, set by setSelectionStrokeWidth; until then it is zero and the
     * recorded squares have no size.
     */
    public int rectPadding;

    @NonNull
    public final Paint selectionPaint;

    /**
     * Draws into selectionBitmap; onSizeChanged binds it, and it is unbound before that bitmap is
     * recycled.
     */
    @NonNull
    public final Canvas selectionCanvas = new Canvas();

    /**
     * Inverse of the matrix given to setTransformMatrix; it maps the recorded squares and also
     * places the bitmap in onDraw.
     */
    @NonNull
    public final Matrix selectionMatrix = new Matrix();

    @Nullable
    public Bitmap selectionBitmap;

    /**
     * One square per recorded touch point, already mapped by selectionMatrix; emptied on each new
     * press and on any rejected touch.
     */
    @NonNull
    public final ArrayList<RectF> selectionRects = new ArrayList<>();

    public MtUiSelectionView(@NonNull Context context) {
        super(context);

        // Round caps let consecutive segments meet at their shared points without notches.
        selectionPaint = new Paint();
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setAntiAlias(true);
        selectionPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public final void clearSelection() {
        selectionRects.clear();
        // Before the first usable size there is no bitmap, so only the squares are cleared and no
        // redraw is posted.
        if (selectionBitmap == null) {
            return;
        }
        // Colour 0 is fully transparent, which wipes every stroke.
        selectionBitmap.eraseColor(0);
        postInvalidateOnAnimation();
    }

    @Override
    public final void destroy() {
        // Unbind first so the canvas never holds a recycled bitmap.
        selectionCanvas.setBitmap(null);
        if (selectionBitmap != null) {
            selectionBitmap.recycle();
            selectionBitmap = null;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (selectionBitmap == null) {
            return;
        }
        canvas.drawBitmap(selectionBitmap, selectionMatrix, bitmapPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero or negative size cannot back a bitmap, so the old one is kept.
        if (w <= 0 || h <= 0) {
            return;
        }
        // Reallocate only when the dimensions change; a relayout at the same size keeps the
        // strokes drawn so far.
        boolean outdated = selectionBitmap == null ||
                selectionBitmap.getWidth() != w ||
                selectionBitmap.getHeight() != h;

        if (outdated) {
            selectionCanvas.setBitmap(null);
            if (selectionBitmap != null) {
                selectionBitmap.recycle();
                selectionBitmap = null;
            }
            selectionBitmap = DrawUtils.createBitmapSafely(w, h);
            selectionCanvas.setBitmap(selectionBitmap);
        }
    }

    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        final int action = event.getActionMasked();

        // Extra fingers, a disabled view or a cancel drops the whole selection and declines the
        // event.
        boolean triggerTouch = isEnabled() &&
                event.getPointerCount() <= 1 &&
                action != MotionEvent.ACTION_CANCEL;

        if (!triggerTouch) {
            clearSelection();
            return false;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                int x1 = (int) event.getX();
                int y1 = (int) event.getY();
                // A new press starts a fresh selection.
                clearSelection();
                setSelectionPoint(x1, y1);
                return true;

            case MotionEvent.ACTION_MOVE:
                int x2 = (int) event.getX();
                int y2 = (int) event.getY();
                // Draw the segment from the previous point before moving that point forward.
                selectionCanvas.drawLine(
                        selectionPoint.x,
                        selectionPoint.y,
                        x2,
                        y2,
                        selectionPaint
                );
                setSelectionPoint(x2, y2);
                postInvalidateOnAnimation();
                return true;

            case MotionEvent.ACTION_UP:
                if (selectionListener != null) {
                    // mapRect below changes rects in place, so a copy keeps the view's own list in
                    // its own coordinates.
                    final ArrayList<RectF> rectFS = new ArrayList<>(selectionRects);
                    // The listener must be an OcrImageLayout, because its result view holds the
                    // nodes and the matrices.
                    OcrImageLayout layout = (OcrImageLayout) selectionListener;
                    // Counted before mapping: one entry per recorded touch point.
                    int selectionSize = rectFS.size();
                    OcrResultView resultView = layout.resultView;
                    RectF nodeRect = OcrResultView.NODE_RECT;
                    Paint strokePaint = resultView.strokePaint;
                    Region clipRegion = OcrResultView.CLIP_REGION;
                    Region selectionRegion = OcrResultView.SELECTION_REGION;
                    Matrix scaleMatrix = resultView.scaleMatrix;
                    Path path = OcrResultView.TEMP_PATH;

                    // bring the selection rects into the result view's coordinates
                    for (RectF rect : rectFS) {
                        resultView.invertedCanvasMatrix.mapRect(rect);
                    }

                    path.reset();
                    for (RectF rect : rectFS) {
                        // Each square becomes the circle inscribed in it; a mapped square 20 wide
                        // gives radius 10.
                        path.addCircle(rect.centerX(), rect.centerY(), rect.width() / 2.0f, Path.Direction.CW);
                    }
                    selectionRegion.setPath(path, clipRegion);

                    for (Object item : resultView.selectableNodes) {
                        ImageRecognizerResult.NodeExt node = (ImageRecognizerResult.NodeExt) item;
                        // Reset first so nodes chosen by an earlier gesture do not stay selected.
                        node.isSelected = false;
                        ImageRecognizerResult.PolyCoefs polyCoefs = node.polyCoefs;
                        if (polyCoefs != null) {
                            // The node's outline is stroked at 1.5 times its mapped hh value, and
                            // getFillPath turns it into a filled band. The shared temp path can be
                            // reused here because the selection path is already stored in
                            // selectionRegion.
                            strokePaint.setStrokeWidth(scaleMatrix.mapRadius(polyCoefs.hh) * 1.5f);
                            Path nodePath = OcrResultView.NODE_PATH;
                            OcrViewUtils.fillNodePath(nodePath, node, polyCoefs, scaleMatrix);
                            strokePaint.getFillPath(nodePath, path);
                            Region nodeRegion = OcrResultView.NODE_REGION;
                            nodeRegion.setPath(path, clipRegion);
                            // op returns true when the intersection is non-empty; it overwrites
                            // nodeRegion, which is only scratch space.
                            if (nodeRegion.op(selectionRegion, Region.Op.INTERSECT)) {
                                node.isSelected = true;
                            }
                            continue;
                        }
                        // A node without polygon coefficients is tested by its rectangle against
                        // the mapped squares, not the circles.
                        OcrViewUtils.fillNodeRect(nodeRect, node, scaleMatrix);
                        for (RectF rect : rectFS) {
                            if (RectF.intersects(rect, nodeRect)) {
                                node.isSelected = true;
                                break;
                            }
                        }
                    }

                    // The result is redrawn only while the result view is selectable.
                    if (resultView.getSelectable()) {
                        resultView.drawResult();
                    }

                    OcrImageLayout.ResultListener resultListener = layout.resultListener;
                    if (resultListener != null) {
                        List<ImageRecognizerResult.NodeExt> selectedNodes = resultView.getSelectedNodes();
                        ((OcrRecognitionViewAbs) resultListener).onSelectionResult(selectionSize, selectedNodes);
                        return true;
                    }
                }
                return true;

            default:
                return false;
        }
    }

    public void setSelectionColor(int selectionColor) {
        // Alpha is set on the bitmap paint rather than the strokes. Overlapping segments then stay
        // opaque in the bitmap, and the whole layer fades evenly.
        bitmapPaint.setAlpha(Color.alpha(selectionColor));
        int correctColor = Color.rgb(
                Color.red(selectionColor),
                Color.green(selectionColor),
                Color.blue(selectionColor)
        );
        selectionPaint.setColor(correctColor);
    }

    public void setSelectionListener(@Nullable MtUiSelectionView$SelectionListener listener) {
        this.selectionListener = listener;
    }

    public final void setSelectionPoint(int x, int y) {
        selectionPoint.set(x, y);
        RectF rectF = new RectF(
                x - rectPadding,
                y - rectPadding,
                x + rectPadding,
                y + rectPadding
        );
        selectionMatrix.mapRect(rectF);
        selectionRects.add(rectF);
    }

    public void setSelectionStrokeWidth(int width) {
        // Integer division: a width of 5 gives a padding of 2.
        rectPadding = width / 2;
        selectionPaint.setStrokeWidth(width);
    }

    public void setTransformMatrix(@NonNull Matrix matrix) {
        // If the matrix cannot be inverted, invert returns false and the previous selectionMatrix
        // is left as it was.
        matrix.invert(selectionMatrix);
    }
}
