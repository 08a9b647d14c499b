/*
 * Turns pinch gestures into a clamped zoom level and reports progress to callbacks. The
 * ScaleGestureDetector calls onScaleBegin, then onScale repeatedly, then onScaleEnd. zoomLevel
 * lives across gestures and is kept within minZoom and maxZoom, while startZoomLevel records the
 * level at the start of the current gesture. Each callback first checks zoomAvailable, so if
 * zooming turns off mid-gesture, the remaining steps are skipped.
 */
package com.yandex.smartcamera.crop;

import android.view.ScaleGestureDetector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public float minZoom = 1f;
    public float maxZoom = 4f;

    public final Function0<Boolean> zoomAvailable;
    public final Function3<Float, Float, Float, Unit> onZoomChanged;
    public final Function4<Float, Float, Float, Float, Unit> onZoomFinished;

    public float zoomLevel = 1f;
    /**
     * Holds -1 when no gesture is running; onScaleEnd resets it to that value after reporting.
     */
    public float startZoomLevel = -1f;

    public ScaleListener(
            Function0<Boolean> zoomAvailable,
            Function3<Float, Float, Float, Unit> onZoomChanged,
            Function4<Float, Float, Float, Float, Unit> onZoomFinished) {
        this.zoomAvailable = zoomAvailable;
        this.onZoomChanged = onZoomChanged;
        this.onZoomFinished = onZoomFinished;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        if (!zoomAvailable.invoke()) return false;
        startZoomLevel = zoomLevel;
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        // Because true is returned, the detector treats the event as handled, so each scale factor
        // is relative to the previous handled event and multiplying it into zoomLevel accumulates
        // the zoom.
        if (!zoomAvailable.invoke() || maxZoom == 0f) return false;
        float zoomFactor = detector.getScaleFactor();
        float previousZoomLevel = zoomLevel;
        zoomLevel *= zoomFactor;
        if (zoomLevel > maxZoom) {
            zoomLevel = maxZoom;
            // When clamped, the reported factor is the one that moves exactly to the bound: from 3
            // with factor 1.5 the level would be 4.5, so zoomLevel becomes 4 and the reported
            // factor becomes 4/3.
            zoomFactor = maxZoom / previousZoomLevel;
        } else if (zoomLevel < minZoom) {
            zoomLevel = minZoom;
            zoomFactor = minZoom / previousZoomLevel;
        }

        onZoomChanged.invoke(zoomFactor, detector.getFocusX(), detector.getFocusY());

        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        if (!zoomAvailable.invoke()) return;
        // Passes the final and starting zoom levels plus two zero values.
        onZoomFinished.invoke(zoomLevel, startZoomLevel, 0f, 0f);
        startZoomLevel = -1f;
    }
}
