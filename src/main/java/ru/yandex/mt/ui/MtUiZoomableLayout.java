/*
 * A FrameLayout that draws its children through transformMatrix over a black background and
 * applies pinch zoom, plus one-finger panning when enabled. dispatchTouchEvent first passes every
 * event to the children, then tracks the gesture. A move within touchSlop of the down point is
 * treated as a tap, while a multi-finger move, or a panning move while zoomed, starts a gesture
 * that onInterceptTouchEvent takes over. getScaleData reduces the pointers to a centre and a
 * spread. handleScaleResult turns the change between calls into scaling around that centre plus
 * translation, keeping the scale between 1 and maxScale and keeping the content covering the view.
 * Pointer down and up events reset the baseline, so adding or lifting a finger causes no jump.
 */
package ru.yandex.mt.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import ru.yandex.mt.views.ZoomableLayout$ScaleData;

public class MtUiZoomableLayout extends FrameLayout {

    /**
     * Read from attribute index 1 and 0 by default; with 0 no move can be within the slop.
     */
    public final int touchSlop;
    /**
     * Down position used for the slop check; -1 means there is no pending tap.
     */
    public int touchX = -1;
    public int touchY = -1;

    /**
     * Read from attribute index 0, defaulting to 2.
     */
    public final float maxScale;
    /**
     * Accumulated zoom, always kept between 1 and maxScale by handleScaleResult.
     */
    public float scale = 1f;

    public boolean isPanningEnabled;
    /**
     * True from the first qualifying move until up or cancel; while true, this layout intercepts
     * its children's touches.
     */
    public boolean scaleInProgress;
    /**
     * Together with prevFocusY and prevDistance, this is the baseline of the last call; 0 means
     * there is none, so the next call applies no shift or scale change.
     */
    public float prevFocusX;
    public float prevFocusY;
    public float prevDistance;

    @NonNull
    public final float[] matrixValues = new float[9];

    @NonNull
    public final Paint backgroundPaint;

    @NonNull
    public final Matrix transformMatrix = new Matrix();

    public MtUiZoomableLayout(@NonNull Context context) {
        this(context, null, 0);
    }

    public MtUiZoomableLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MtUiZoomableLayout(@NonNull Context context,
                              AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray styledAttrs = context.obtainStyledAttributes(
                attrs, R$styleable.MtUiZoomableLayout);

        try {
            maxScale = styledAttrs.getFloat(
                    0,
                    2f
            );
            touchSlop = styledAttrs.getDimensionPixelSize(
                    1,
                    0
            );
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading an attribute
            // throws.
            styledAttrs.recycle();
        }

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.BLACK);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Averages all pointers except the one at excludedIdx (a pointer index), and takes the spread
     * as the hypot of the summed absolute deviations divided by the count. For pointers at (0,0)
     * and (30,40), the centre is (15,20), devX is 30, devY is 40, the hypot is 50 and the distance
     * is 25.
     */
    public static ZoomableLayout$ScaleData getScaleData(
            MotionEvent event, int excludedIdx
    ) {
        final int count = event.getPointerCount();
        final int actualCount = excludedIdx == MotionEvent.INVALID_POINTER_ID ?
                count : count - 1;

        float focusX = 0f;
        float focusY = 0f;

        for (int i = 0; i < count; i++) {
            if (i == excludedIdx) {
                continue;
            }
            focusX += event.getX(i);
            focusY += event.getY(i);
        }

        focusX /= actualCount;
        focusY /= actualCount;

        float devX = 0f;
        float devY = 0f;

        for (int i = 0; i < count; i++) {
            if (i == excludedIdx) {
                continue;
            }
            devX += Math.abs(event.getX(i) - focusX);
            devY += Math.abs(event.getY(i) - focusY);
        }

        float dev = (float) Math.hypot(devX, devY) / actualCount;

        return new ZoomableLayout$ScaleData(focusX, focusY, dev);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // The background is painted before the transform, so it fills the whole view unscaled.
        canvas.drawPaint(backgroundPaint);

        // save and restore limit the transform to the children.
        canvas.save();
        canvas.concat(transformMatrix);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            // The children always see the event first; their result is ignored and the return
            // value reflects only this layout's gesture state.
            super.dispatchTouchEvent(event);

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    touchX = (int) event.getX();
                    touchY = (int) event.getY();
                    return true;

                case MotionEvent.ACTION_MOVE:
                    // While both axes stay within the slop of the down point, the move is still
                    // treated as a tap.
                    if (touchX != -1
                            && touchY != -1
                            && Math.abs(touchX - event.getX()) < touchSlop
                            && Math.abs(touchY - event.getY()) < touchSlop) {
                        return true;
                    }

                    // Once the slop is exceeded, the check is abandoned for the rest of the
                    // gesture.
                    touchX = -1;
                    touchY = -1;

                    // A single finger only moves the content when panning is enabled and the view
                    // is zoomed beyond 1.
                    if (event.getPointerCount() < 2) {
                        if (!isPanningEnabled) {
                            return false;
                        }
                        if (Float.compare(scale, 1f) == 0) {
                            return false;
                        }
                    }

                    // The first qualifying move starts the gesture; from then on, interception
                    // makes the ViewGroup send the children a cancel.
                    if (!scaleInProgress) {
                        scaleInProgress = true;
                        handleScaleStart();
                    }
                    final ZoomableLayout$ScaleData scaleData =
                            getScaleData(event, MotionEvent.INVALID_POINTER_ID);
                    handleScaleResult(scaleData.focusX, scaleData.focusY,
                            scaleData.distance);
                    return true;

                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_POINTER_UP: {
                    touchX = -1;
                    touchY = -1;
                    // On pointer up, the leaving pointer is left out, so the baseline describes
                    // the fingers that remain.
                    int excludeId = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ?
                            event.getActionIndex() : MotionEvent.INVALID_POINTER_ID;
                    ZoomableLayout$ScaleData pointerScaleData = getScaleData(event, excludeId);
                    // The prev values are set to the new data before the call, giving dx=0, dy=0
                    // and a scale delta of 1, so the call only re-baselines and re-clamps.
                    handleScaleResult(prevFocusX = pointerScaleData.focusX,
                            prevFocusY = pointerScaleData.focusY,
                            prevDistance = pointerScaleData.distance);
                    return true;
                }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    touchX = -1;
                    touchY = -1;
                    // The gesture, if one was running, ends with a reset baseline and the finish
                    // hook; otherwise the event is left unconsumed.
                    if (scaleInProgress) {
                        scaleInProgress = false;
                        prevFocusX = 0f;
                        prevFocusY = 0f;
                        prevDistance = 0f;
                        handleScaleFinish();
                        return true;
                    }
                    return false;
                }
                default:
                    return true;
            }
        }
        return false;
    }

    public void handleScaleFinish() {
        // for override
    }

    /**
     * Measures change against the previous call: prevDistance 25 and distance 50 give a delta of
     * 2. If scale was 1.5 with maxScale 2, the clamped scale is 2, and the matrix is scaled by
     * 2/1.5, about 1.33, around the focus. A baseline value of exactly 0 counts as missing.
     */
    public final void handleScaleResult(float focusX, float focusY, float distance) {
        final float dx;
        if (prevFocusX > 0) {
            dx = focusX - prevFocusX;
        } else {
            dx = 0f;
        }
        final float dy;
        if (prevFocusY > 0) {
            dy = focusY - prevFocusY;
        } else {
            dy = 0f;
        }

        final float scaleDelta;
        if (prevDistance > 0) {
            scaleDelta = distance / prevDistance;
        } else {
            scaleDelta = 1f;
        }

        prevFocusX = focusX;
        prevFocusY = focusY;
        prevDistance = distance;

        final float oldScale = scale;

        scale *= scaleDelta;

        scale = Math.max(1f, Math.min(maxScale, scale));

        // Scaling by the ratio of new to old keeps the matrix's scale equal to scale when it
        // started as identity.
        transformMatrix.postScale(
                scale / oldScale,
                scale / oldScale,
                focusX,
                focusY
        );
        transformMatrix.postTranslate(dx, dy);

        transformMatrix.getValues(matrixValues);
        float scaleX = matrixValues[Matrix.MSCALE_X];
        float scaleY = matrixValues[Matrix.MSCALE_Y];
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        float w = getWidth();
        float h = getHeight();

        // Keeps the translation between w-scaleX*w and 0, so the content still covers the view:
        // with w=1000 and scaleX=2, transX is held within -1000..0.
        matrixValues[Matrix.MTRANS_X] = Math.min(0f, Math.max(transX, w - (scaleX * w)));
        matrixValues[Matrix.MTRANS_Y] = Math.min(0f, Math.max(transY, h - (scaleY * h)));

        transformMatrix.setValues(matrixValues);
        postInvalidateOnAnimation();
    }

    public void handleScaleStart() {
        // for override
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children receive touches only until a scale or pan gesture begins.
        return scaleInProgress;
    }

    public void setPanningEnabled(boolean panningEnabled) {
        isPanningEnabled = panningEnabled;
    }
}
