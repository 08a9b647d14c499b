/*
 * Applies one pan-and-zoom transform to a set of registered child views and keeps it within
 * configured limits. Each write to resultMatrix, whether from handleScroll, scaleBy,
 * applyScaleMatrix, resetScale, setTranslateY or an animator frame, is followed by
 * constrainAndInvalidate. That method clamps scale and translation against scalableViewBoundsRect
 * and visibleRect, copies the result onto each view's scale and translation with a zero pivot, and
 * refreshes the gesture exclusion rectangles. Touches reach the gesture and scale detectors before
 * normal dispatch, and touch points are mapped back into content coordinates through the inverted
 * matrix. updateMinScale recomputes the lower scale limit from minScaleType when bounds, offsets
 * or the exact minimum change.
 */
package com.yandex.smartcam.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout

import androidx.core.os.inverted
import androidx.core.os.mapPointsInternal
import androidx.core.view.doOnLayout

import com.google.android.material.animation.MatrixEvaluator
import com.yandex.browser.ui.TouchGestureListener
import com.yandex.smartcam.`R$styleable` as styleable
import com.yandex.smartcam.compat.ApiHelperForQ
import com.yandex.smartcam.util.getDimenFloat
import com.yandex.yazeka.R

import kotlin.math.min

class ScalableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Content-to-screen transform. Only its scale X/Y and translate X/Y entries are read back and
     * applied to views, so any skew or rotation in it never reaches them.
     */
    val resultMatrix = Matrix()
    private val scalableViews = mutableListOf<View>()
    /**
     * Holds this placeholder until updateMinScale first runs.
     */
    private var scaleMinEffective: Float = 0.5F
    private var scaleAnimator: ValueAnimator? = null
    private var offsetAnimator: ValueAnimator? = null
    /**
     * Copy of the clamped MSCALE_X written by constrainAndInvalidate. Listeners receive this
     * value, never the unclamped one.
     */
    var currentScale: Float = 1.0F
    private var exclusionRects: List<RectF> = emptyList()
    private val scalableViewBoundsRect = RectF()
    /**
     * Stays empty until setOffsets runs on a laid-out view. constrainAndInvalidate measures the
     * allowed translation against it.
     */
    private val visibleRect = RectF()
    private val tempRect = RectF()
    private val tempMatrix = Matrix()
    val scaleListeners = mutableListOf<ScaleListener>()
    private val topScrollOffset: Float =
        context.resources.getDimension(R.dimen.smartcamera_scalable_layout_top_offset)
    private val yOffset: Float =
        context.resources.getDimension(R.dimen.smartcamera_scalable_layout_y_offset)
    var scrollOffset: Float =
        getDimenFloat(context, R.dimen.smartcamera_scrolling_behavior_max_scroll_offset)
    /**
     * Reassigned on every onTouchEvent to the negation of the tap listener's answer, so it is true
     * when no listener is set.
     */
    var canHandleTouchEvents = true
    var singleTapListener: SingleTapListener? = null
    var dragListener: DragListener? = null

    private val minScaleType: MinScaleType
    private var scaleMinExact: Float
    private var scaleMax: Float
    val doubleTapEnabled: Boolean
    val doubleTapScale: Float
    var offsetLeft: Float = 0F
    private var offsetTop: Float = 0F
    var offsetRight: Float = 0F
    private var offsetBottom: Float = 0F

    init {
        with(
            context.obtainStyledAttributes(
                attrs,
                styleable.ScalableLayout
            )
        ) {
            try {
                // The stored integer indexes the enum in declaration order, so the default 0
                // selects EXACT.
                minScaleType =
                    MinScaleType.entries[getInt(2, 0)]
                scaleMinExact = getFloat(8, 0.5F)
                scaleMax = getFloat(7, 4F)
                doubleTapEnabled =
                    getBoolean(0, true)
                doubleTapScale = getFloat(1, 2F)
                offsetLeft = getDimension(4, 0F)
                offsetTop = getDimension(6, 0F)
                offsetRight = getDimension(5, 0F)
                offsetBottom = getDimension(3, 0F)
            } finally {
                // Runs in finally so the typed array is released even when a read throws.
                recycle()
            }
        }
    }

    /**
     * Built on the first dispatched touch. LazyThreadSafetyMode.NONE skips locking, which matches
     * access from the view's own thread.
     */
    private val scaleGestureDetector by lazy(LazyThreadSafetyMode.NONE) {
        ScaleGestureDetector(
            context,
            ScalableLayoutScaleListener(this)
        )
    }

    private val gestureDetector by lazy(LazyThreadSafetyMode.NONE) {
        GestureDetector(context, TouchGestureListener(this, 20))
    }

    /**
     * Both detectors see every event, including ones a child later consumes. The return value
     * still follows normal dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        scaleGestureDetector.onTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The pointer at actionIndex is mapped through the inverse matrix, turning screen
        // coordinates into content coordinates for the listener.
        val touchX = event.getX(event.actionIndex)
        val touchY = event.getY(event.actionIndex)
        val resultMatrixInverted = resultMatrix.inverted()
        val targetPoint = floatArrayOf(touchX, touchY)
        resultMatrixInverted.mapPoints(targetPoint)

        canHandleTouchEvents = !(singleTapListener?.onScaleTouchEvent(
            event,
            targetPoint[0],
            targetPoint[1]
        ) ?: false)
        // If the listener declined or is absent, the event is consumed with no scrolling.
        // Otherwise a touch within offsetBottom of the bottom edge moves content 10 px up per
        // event, and one above topScrollOffset moves it 10 px down, so a held drag keeps
        // scrolling.
        if (canHandleTouchEvents) return true
        // Uses the raw screen y of the first pointer, not the mapped content coordinate.
        if (event.y > height - offsetBottom) {
            handleScroll(0F, 10F)
        } else if (event.y < topScrollOffset) {
            handleScroll(0F, -10F)
        }
        return true
    }

    /**
     * Replaces only translate Y and keeps scale and X. Clamping then runs, so an animated target
     * beyond the limits is pulled back on every frame.
     */
    private fun setTranslateY(y: Float) {
        resultMatrix.apply {
            val values = FloatArray(9)
            getValues(values)
            values[Matrix.MTRANS_Y] = y
            setValues(values)
        }
        constrainAndInvalidate()
    }

    /**
     * Add view to transformation
     */
    fun addScalableView(view: View) {
        scalableViews.add(view)
    }

    /**
     * Animate matrix
     */
    fun animateScale(newMatrix: Matrix, startDelay: Long) {
        // Cancels the running animator so two animators never write resultMatrix at once.
        scaleAnimator?.cancel()
        // Starts from a copy, because resultMatrix itself is overwritten on each frame while
        // MatrixEvaluator interpolates between the two endpoints.
        scaleAnimator = ValueAnimator.ofObject(MatrixEvaluator(), Matrix(resultMatrix), newMatrix)
            .apply {
                addUpdateListener {
                    resultMatrix.set(it.animatedValue as Matrix)
                    constrainAndInvalidate()
                    scaleListeners.forEach { listener -> listener.onScale(currentScale) }
                }
                this.startDelay = startDelay
                duration = 250
                start()
            }
    }

    /**
     *
     * Apply matrix for content
     */
    fun applyScaleMatrix(matrix: Matrix) {
        // Clamping may alter the supplied values, so listeners receive the clamped scale.
        resultMatrix.set(matrix)
        constrainAndInvalidate()
        scaleListeners.forEach {
            it.onScale(currentScale)
        }
    }

    /**
     * Scrolls by a small step when the mapped point lies outside the vertical visible bounds
     *
     */
    fun bringPointInView(x: Float, y: Float) {
        // Maps the content point to screen coordinates. Each call moves only one 10 px step, so
        // reaching the point takes repeated calls.
        val mapPoints = floatArrayOf(x, y)
        resultMatrix.mapPoints(mapPoints)
        if (mapPoints[1] > height - offsetBottom) {
            handleScroll(0F, 10F)
        } else if (mapPoints[1] < offsetTop) {
            handleScroll(0F, -10F)
        }
    }

    /**
     * Applies current matrix for content
     */
    fun constrainAndInvalidate() {
        // First pass: clamp the matrix values in place.
        with(FloatArray(9)) {
            resultMatrix.getValues(this)

            // restraint scale
            this[Matrix.MSCALE_X] = this[Matrix.MSCALE_X].coerceIn(scaleMinEffective, scaleMax)
            this[Matrix.MSCALE_Y] = this[Matrix.MSCALE_Y].coerceIn(scaleMinEffective, scaleMax)
            // Only the X scale is tracked. The Y scale is clamped independently.
            currentScale = this[Matrix.MSCALE_X]

            // restraint translation
            tempMatrix.setScale(currentScale, this[Matrix.MSCALE_Y])
            tempMatrix.mapRect(tempRect, scalableViewBoundsRect)
            val transX = this[Matrix.MTRANS_X]
            val minX = visibleRect.right - tempRect.right
            val maxX = visibleRect.left - tempRect.left
            // Content narrower than the visible area gets centred. Example: scale 0.5 gives
            // tempRect 0..500, minX 500 and maxX 0, so maxX < minX and the translation becomes
            // 250.
            this[Matrix.MTRANS_X] = if (maxX < minX) (maxX + minX) / 2 else transX.coerceIn(minX, maxX)

            val transY = this[Matrix.MTRANS_Y]
            val minY = visibleRect.bottom - tempRect.bottom
            val maxY = visibleRect.top - tempRect.top
            this[Matrix.MTRANS_Y] = if (maxY < minY) (maxY + minY) / 2 else transY.coerceIn(minY, maxY)

            resultMatrix.setValues(this)
        }

        // Second pass: read the clamped values back and propagate them.
        with(FloatArray(9)) {
            resultMatrix.getValues(this)

            // propagate transformation
            scalableViews.forEach { view ->
                view.pivotX = 0F
                view.pivotY = 0F

                view.scaleX = this[Matrix.MSCALE_X]
                view.scaleY = this[Matrix.MSCALE_Y]

                view.translationX = this[Matrix.MTRANS_X]
                view.translationY = this[Matrix.MTRANS_Y]
            }

            // Exclusion rectangles are stored in content space, so they must follow every matrix
            // change.
            updateExclusionRects()
        }
    }

    /**
     * Fit specified @rect to visible window.
     *
     */
    fun fitRect(rect: RectF, padding: Float, animationDuration: Long) {
        // Before layout the visible area is degenerate and the fit ratios would be meaningless.
        if (width <= 0 || height <= 0) return
        // transformedRect decides which sides overflow, while paddedRect decides how far to shift.
        val transformedRect = RectF(rect)
        resultMatrix.mapRect(transformedRect)

        val paddedRect = RectF(rect)
        paddedRect.inset(-padding, -padding)
        resultMatrix.mapRect(paddedRect)

        val fitMatrix = Matrix()

        val visibleRect =
            RectF(offsetLeft, offsetTop, width - offsetRight, height - offsetBottom)
        // Never zooms in. Example: visible 1000x800 and padded 2000x400 give min(1, min(0.5, 2)) =
        // 0.5.
        val fitScale =
            min(1F, min(visibleRect.width() / paddedRect.width(), visibleRect.height() / paddedRect.height()))
        // Scaling about the visible centre keeps a centred rect centred.
        fitMatrix.postScale(fitScale, fitScale, visibleRect.centerX(), visibleRect.centerY())

        fitMatrix.mapRect(transformedRect)
        fitMatrix.mapRect(paddedRect)

        // Each overflowing side gets its own shift, which puts the padded edge exactly on the
        // visible edge.
        if (transformedRect.left < visibleRect.left) {
            fitMatrix.postTranslate(visibleRect.left - paddedRect.left, 0F)
        }

        if (transformedRect.top < visibleRect.top) {
            fitMatrix.postTranslate(0F, visibleRect.top - paddedRect.top)
        }

        if (transformedRect.right > visibleRect.right) {
            fitMatrix.postTranslate(visibleRect.right - paddedRect.right, 0F)
        }

        if (transformedRect.bottom > visibleRect.bottom) {
            fitMatrix.postTranslate(0F, visibleRect.bottom - paddedRect.bottom)
        }

        // post-concat applies the fit in screen space, after the current transform.
        val newMatrix = Matrix(resultMatrix)
        newMatrix.postConcat(fitMatrix)

        animateScale(newMatrix, animationDuration)
    }

    /**
     * Signs are inverted, so a positive dy moves content up. Both animators are cancelled so a
     * manual scroll takes precedence.
     */
    fun handleScroll(dx: Float, dy: Float) {
        offsetAnimator?.cancel()
        scaleAnimator?.cancel()
        resultMatrix.postTranslate(-dx, -dy)
        constrainAndInvalidate()
    }

    /**
     *
     * Offset Y by point
     */
    fun offsetYBy(point: PointF) {
        // point mapped to screen
        val mappedPoint = mapPointsInternal(resultMatrix, false, arrayOf(point))

        // The point is mapped with the matrix at call time, while the threshold is read after
        // layout. Example: height 2000, offsetBottom 100 and scrollOffset 300 give minY 1600, so a
        // point at 1700 lifts content by 100 plus yOffset.
        doOnLayout {
            val minY = height - offsetBottom - scrollOffset

            if (mappedPoint[0].y > minY) {
                animateOffset(mappedPoint[0].y - minY + yOffset)
            }
        }
    }

    /**
     * Animates vertical translation of content up by the given delta
     */
    private fun animateOffset(translationDelta: Float) {
        val targetValues = FloatArray(9)
        resultMatrix.getValues(targetValues)
        val startY = targetValues[Matrix.MTRANS_Y]

        offsetAnimator?.cancel()
        // Each frame goes through setTranslateY, so the clamp can stop the motion before the full
        // delta is reached.
        offsetAnimator = ValueAnimator.ofFloat(startY, startY - translationDelta).apply {
            addUpdateListener {
                val newY = it.animatedValue as Float
                setTranslateY(newY)
            }
            duration = 150
            start()
        }
    }

    /**
     * Resets scale of content
     *
     */
    fun resetScale(animate: Boolean) {
        scaleAnimator?.cancel()

        if (animate) {
        // The identity target is still clamped on every frame, so the final scale is not 1 when
        // the limits exclude it.
        animateScale(Matrix(), 0)
        } else {
            resultMatrix.reset()
            constrainAndInvalidate()
            scaleListeners.forEach {
                it.onScale(currentScale)
            }
        }
    }

    fun resetViewBoundsRect() {
        // Before layout the bounds become empty, which makes FILL_WIDTH fall back to 0.5.
        setViewBoundsRect(
            if (width > 0 && height > 0) RectF(
                0F, 0F, width.toFloat(), height.toFloat()
            ) else RectF()
        )
    }

    /**
     * Scale content by factor
     *
     */
    fun scaleBy(factor: Float, pivotX: Float, pivotY: Float, animate: Boolean) {
        var correctedFactor = factor
        // Exact equality holds once clamped, because coerceIn assigns scaleMinEffective itself.
        if (currentScale == scaleMinEffective && factor < 1F) return

        val newScale = currentScale * correctedFactor
        // Example: currentScale 3, scaleMax 4 and factor 2 give newScale 6, so the factor becomes
        // 4/3 and the result lands exactly on 4.
        if (newScale > scaleMax) {
            correctedFactor = scaleMax / currentScale // scale should be as large as it can
        } else if (newScale < scaleMinEffective) {
            correctedFactor = scaleMinEffective / currentScale
        }

        offsetAnimator?.cancel()
        scaleAnimator?.cancel()

        val scaleMatrix = Matrix()
        // The pivot is in screen coordinates, because the scale is post-applied.
        scaleMatrix.postScale(correctedFactor, correctedFactor, pivotX, pivotY)
        if (animate) {
            val newMatrix = Matrix(resultMatrix)
            newMatrix.postConcat(scaleMatrix)
            animateScale(newMatrix, 0)
        } else {
            resultMatrix.postConcat(scaleMatrix)
            constrainAndInvalidate()
            scaleListeners.forEach { it.onScale(currentScale) }
        }
    }

    /**
     * Scrolls vertical container content if @contentTopY reached some boundary
     *
     */
    fun scrollIfTopReached(contentTopY: Int) {
        if (width > 0 && height > 0) {
            val matrixValues = FloatArray(9)
            resultMatrix.getValues(matrixValues)
            // Example: contentTopY 500, translate Y -200, height 1000, scale 1 and scrollOffset
            // 400 give an overflow of 100, so content moves down 100 px.
            val contentOverflow = contentTopY - matrixValues[Matrix.MTRANS_Y] -
                    height * currentScale + scrollOffset
            if (contentOverflow > 0) {
                handleScroll(0F, -contentOverflow)
            }
        }
    }

    fun setGestureExclusionRects(rects: List<RectF>) {
        exclusionRects = rects
        updateExclusionRects()
    }

    /**
     * Each default keeps the current value, so callers can change a single side.
     */
    fun setOffsets(
        left: Float = offsetLeft,
        top: Float = offsetTop,
        right: Float = offsetRight,
        bottom: Float = offsetBottom
    ) {
        offsetLeft = left
        offsetTop = top
        offsetRight = right
        offsetBottom = bottom

        // Before layout only the fields change. Neither path re-clamps the current matrix, so new
        // limits take effect on the next constrainAndInvalidate.
        if (width > 0 && height > 0) {
            visibleRect.set(offsetLeft, offsetTop, width - offsetRight, height - offsetBottom)
            updateMinScale()
        }
    }

    fun setScaleMax(scaleMax: Float) {
        // error throws IllegalStateException. The current matrix is not re-clamped here.
        if (scaleMax < 1f) error("Max scale should be >= 1")
        this.scaleMax = scaleMax
    }

    fun setScaleMin(scaleMin: Float) {
        if (scaleMin <= 0f) error("Min scale should be > 0")
        if (scaleMin == scaleMinExact) return
        this.scaleMinExact = scaleMin
        // Only EXACT reads scaleMinExact, so the other types need no recomputation.
        if (minScaleType == MinScaleType.EXACT) updateMinScale()
    }

    /**
     * @param newBoundsRect - scalable view bounds
     */
    fun setViewBoundsRect(newBoundsRect: RectF) {
        scalableViewBoundsRect.set(newBoundsRect)
        updateMinScale()
    }

    fun updateExclusionRects() {
        // Each rectangle is given in content space and mapped to the screen.
        val result = ArrayList<Rect>(exclusionRects.size)
        for (exclusionRect in exclusionRects) {
            val tempRect = RectF()
            resultMatrix.mapRect(tempRect, exclusionRect)
            // A rectangle reaching past the left edge slides right to start at 0, keeping its
            // width.
            if (tempRect.left < 0) {
                tempRect.right = tempRect.width()
                tempRect.left = 0F
            }
            val destRect = Rect()
            // roundOut encloses the fractional rect with whole pixels.
            tempRect.roundOut(destRect)
            result.add(destRect)
        }

        // Runs at once if the view is already laid out and no layout is pending, otherwise after
        // the next layout.
        doOnLayout {
            ApiHelperForQ.INSTANCE.setGestureExclusionRects(this, result)
        }
    }

    fun updateMinScale() {
        // FILL_WIDTH takes the smaller ratio, so the whole bounds fit in the visible area.
        // Example: visible 1000x1600 and bounds 2000x2000 give min(0.5, 0.8) = 0.5.
        scaleMinEffective = when (minScaleType) {
            MinScaleType.EXACT -> scaleMinExact
            MinScaleType.FILL_WIDTH -> if (scalableViewBoundsRect.isEmpty) {
                0.5F
            } else {
                min(
                    visibleRect.width() / scalableViewBoundsRect.width(),
                    visibleRect.height() / scalableViewBoundsRect.height()
                )
            }
            // NONE forbids zooming out below the natural size.
            MinScaleType.NONE -> 1F
        }
    }

    internal enum class MinScaleType {
        EXACT,
        FILL_WIDTH,
        NONE
    }

    /**
     * onScaleTouchEvent receives content coordinates. Returning true turns on edge scrolling in
     * onTouchEvent.
     */
    interface SingleTapListener {
        fun onScaleSingleTap(x: Float, y:Float)
        fun onScaleTouchEvent(event: MotionEvent, x: Float, y:Float): Boolean
    }

    interface DragListener {
        fun onDrag()
    }

    /**
     * The begin and end callbacks default to no-ops, so implementers only need onScale.
     */
    interface ScaleListener {
        fun onScaleBegin(scale: Float) {}
        fun onScaleEnd(scale: Float) {}
        fun onScale(scale: Float)
    }
}
