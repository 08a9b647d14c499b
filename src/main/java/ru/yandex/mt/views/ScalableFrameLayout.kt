/*
 * Zooms and pans the child views of a FrameLayout by drawing them through a single shared matrix,
 * resultMatrix. Pinch and double-tap gestures apply scale steps around a focus point, and drag
 * gestures shift the translation. Every change then passes through constrainAndInvalidate, which
 * clamps the scale and offsets, records the resulting scale in currentScale and redraws. Limits,
 * the double-tap target scale and the on/off switches come from XML attributes read once at
 * construction.
 */
package ru.yandex.mt.views

import com.yandex.yazeka.R as YazekaR
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import ru.yandex.mt.R

/**
 * FrameLayout позволяющий зум пальцами и 2 жестами
 */

open class ScalableFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Accumulated zoom and pan applied to all child drawing; the scale and translation are kept in
     * bounds by constrainAndInvalidate.
     */
    val resultMatrix = Matrix()

    var canScale: Boolean = true

    private val minScale: Float
    private val maxScale: Float

    val doubleTapScale: Float
    private val doubleTapEnabled: Boolean

    private val dragEnabled: Boolean

    /**
     * Mirrors the clamped horizontal scale of resultMatrix after each constrainAndInvalidate call.
     */
    var currentScale: Float = 1f

    var onScaledCallback: ((Boolean) -> Unit)? = null

    /**
     * save and restore keep the zoom matrix from affecting anything the canvas draws after the
     * children.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.concat(resultMatrix)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    /**
     * Returning true keeps the whole gesture stream coming to this view; when canScale is off,
     * returning false lets the events go elsewhere.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!canScale) {
            return false
        }

        scaleGestureDetector.onTouchEvent(event)

        if (doubleTapEnabled || dragEnabled) {
            gestureDetector.onTouchEvent(event)
        }
        return true
    }

    private val scaleGestureDetector by lazy {
        ScaleGestureDetector(context,
                object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    override fun onScale(detector: ScaleGestureDetector): Boolean {
                        // Only the upper limit is enforced here. For example, currentScale 3,
                        // factor 2 and maxScale 4 give factor 4/3, so the result is exactly 4. The
                        // lower limit is applied later by constrainAndInvalidate.
                        var scaleFactor = detector.scaleFactor

                        if (currentScale * scaleFactor > maxScale) {
                            scaleFactor = maxScale / currentScale
                        }

                        applyScaleTransform(scaleFactor, detector.focusX, detector.focusY)
                        return true
                    }
                })
    }

    init {
        // The defaults are: minimum 1, maximum 4, double-tap scale 2, with double tap and drag
        // both enabled. The attributes are recycled in finally even if reading fails.
        val attributes = context.obtainStyledAttributes(attrs, YazekaR.styleable.ScalableFrameLayout, 0, 0)
        try {
            minScale = attributes.getFloat(YazekaR.styleable.ScalableFrameLayout_sfl_min_scale, 1f)
            maxScale = attributes.getFloat(YazekaR.styleable.ScalableFrameLayout_sfl_max_scale, 4f)

            doubleTapScale = attributes.getFloat(YazekaR.styleable.ScalableFrameLayout_sfl_doubleTap_scale, 2f)
            doubleTapEnabled = attributes.getBoolean(YazekaR.styleable.ScalableFrameLayout_sfl_doubleTap_enabled, true)

            dragEnabled = attributes.getBoolean(YazekaR.styleable.ScalableFrameLayout_sfl_drag_enabled, true)
        } finally {
            attributes.recycle()
        }
    }

    /**
     * Moving the focus to the origin, scaling and moving it back keeps the focus point fixed on
     * screen. postConcat applies the step on top of the existing transform. The callback runs
     * after clamping, so it reports the final scale.
     */
    fun applyScaleTransform(scaleFactor: Float, focusX: Float, focusY: Float) {
        val matrix = Matrix()
        matrix.postTranslate(-focusX, -focusY)
        matrix.postScale(scaleFactor, scaleFactor)
        matrix.postTranslate(focusX, focusY)

        resultMatrix.postConcat(matrix)

        constrainAndInvalidate()

        onScaledCallback?.let {
            it(if (currentScale == 1.0f) false else true)
        }
    }

    fun constrainAndInvalidate() {
        val matrixValues = FloatArray(9)
        resultMatrix.getValues(matrixValues)

        matrixValues[Matrix.MSCALE_X] = matrixValues[Matrix.MSCALE_X].coerceIn(minScale, maxScale)
        matrixValues[Matrix.MSCALE_Y] = matrixValues[Matrix.MSCALE_Y].coerceIn(minScale, maxScale)

        currentScale = matrixValues[Matrix.MSCALE_X]

        // When zoomed in, the offset must lie between width minus the scaled width and zero, so
        // the content always covers the view. When zoomed out, both bounds equal half the gap,
        // which centres the content. For example, width 100 at scale 2 allows -100 to 0, and at
        // scale 0.5 it fixes the offset at 25.
        val minTransX = if (matrixValues[Matrix.MSCALE_X] > 1) {
            width - width * matrixValues[Matrix.MSCALE_X]
        } else (width - width * matrixValues[Matrix.MSCALE_X]) / 2

        val maxTransX = if (matrixValues[Matrix.MSCALE_X] > 1) 0F else (width - width * matrixValues[Matrix.MSCALE_X]) / 2
        val minTransY = if (matrixValues[Matrix.MSCALE_Y] > 1) {
            height - height * matrixValues[Matrix.MSCALE_Y]
        } else (height - height * matrixValues[Matrix.MSCALE_Y]) / 2

        val maxTransY = if (matrixValues[Matrix.MSCALE_Y] > 1) 0F else (height - height * matrixValues[Matrix.MSCALE_Y]) / 2

        matrixValues[Matrix.MTRANS_X] = matrixValues[Matrix.MTRANS_X].coerceIn(minTransX, maxTransX)
        matrixValues[Matrix.MTRANS_Y] = matrixValues[Matrix.MTRANS_Y].coerceIn(minTransY, maxTransY)
        resultMatrix.setValues(matrixValues)
        invalidate()
    }

    private val gestureDetector by lazy {
        GestureDetectorCompat(context,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        if (doubleTapEnabled) e?.let {
                            // The factor is relative to the current scale. For example,
                            // doubleTapScale 2 at currentScale 1 gives factor 2, landing exactly
                            // on 2.
                            val doubleTapFactor = doubleTapScale / currentScale
                            applyScaleTransform(if (currentScale < doubleTapScale) doubleTapFactor else 1f / doubleTapFactor, it.x, it.y)
                        }

                        return true
                    }

                    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                        if (!dragEnabled) {
                            return false
                        }

                        val matrixValues = FloatArray(9)
                        resultMatrix.getValues(matrixValues)

                        // The scroll distance is the previous position minus the current one, so
                        // subtracting it moves the content with the finger. Panning is ignored at
                        // the minimum scale.
                        if (currentScale != minScale) {
                            matrixValues[Matrix.MTRANS_X] = matrixValues[Matrix.MTRANS_X] - distanceX
                            matrixValues[Matrix.MTRANS_Y] = matrixValues[Matrix.MTRANS_Y] - distanceY

                            resultMatrix.setValues(matrixValues)
                            constrainAndInvalidate()
                        }

                        return true
                    }
                })
    }
}
