package com.yandex.smartcam.view

import android.view.ScaleGestureDetector

/**
 * Turns pinch gestures into [ScalableLayout] scaling about the gesture's focus, and tells the
 * layout's scale listeners where a pinch begins and ends.
 */
class ScalableLayoutScaleListener(
    private val layout: ScalableLayout,
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        layout.scaleListeners.forEach { it.onScaleBegin(layout.currentScale) }
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        layout.scaleBy(detector.scaleFactor, detector.focusX, detector.focusY, false)
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        layout.scaleListeners.forEach { it.onScaleEnd(layout.currentScale) }
    }
}
