/*
 * Shows an adjustable crop rectangle over the view and reports each change to it. The drawable is
 * pointed at cropRect, so resizing, moving and tapping edit that rect in place and then call
 * updateAndInvalidate. That method clamps the rect to cropBoundsRect, restyles the drawable for
 * the current zoom and can animate it growing from a small square. handleTouchEvent must see
 * ACTION_DOWN before handleScroll, because the drag type and canDrag are chosen there.
 * handleCropChanged compares cropRect with lastCropRect and acts only on a real change: it calls
 * onFitCropRect, updates gesture exclusion around the corners and notifies cropListener.
 */
package com.yandex.smartcamera.search.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.PathInterpolator

import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout

import com.yandex.smartcam.compat.ApiHelperForQ
import com.yandex.smartcam.util.RectFEvaluator
import com.yandex.smartcam.util.dimenFLazy
import com.yandex.smartcam.view.RoundCornersWindowDrawable
import com.yandex.smartcam.view.TouchLayerHandler
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.yazeka.R

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CropViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), TouchLayerHandler {

    interface CropListener {
        /**
         * updateReason is one of the companion's REASON_ codes. oldRect and newRect are fresh
         * copies, so keeping them does not alias the view's own rects.
         */
        fun onCropRectChanged(
            updateReason: Int,
            detectedObject: DetectedObject?,
            oldRect: RectF,
            newRect: RectF
        )
    }

    /**
     * Receives a copy of the new crop rect, fitRectExtraOffset and a delay in milliseconds, which
     * is 150 for the initial rect and 0 otherwise.
     */
    var onFitCropRect: ((RectF, Float, Long) -> Unit)? = null
    /**
     * Called only when canDrag flips. It is true when a touch goes down on a corner or inside the
     * rect, and false on up, cancel or a second pointer.
     */
    var onDraggingChanged: ((Boolean) -> Unit)? = null

    var cropListener: CropListener? = null

    private val cropCornerTouchRadius by context.dimenFLazy(R.dimen.smartcamera_cropV2_crop_corner_touch_radius)
    /**
     * Squared touch radius, so corner hits can be tested without a square root.
     */
    private val cropCornerTouchArea by lazy(LazyThreadSafetyMode.NONE) { cropCornerTouchRadius * cropCornerTouchRadius }
    private val defaultCropSize by context.dimenFLazy(R.dimen.smartcamera_cropV2_default_crop_size)
    private val minCropSize by context.dimenFLazy(R.dimen.smartcamera_cropV2_min_crop_size)
    private val drawableCornerRadiusDefault by context.dimenFLazy(R.dimen.smartcamera_round_corners_window_default_corner_radius)
    private val drawableCornerThicknessDefault by context.dimenFLazy(R.dimen.smartcamera_round_corners_window_default_thickness)
    private val fitRectExtraOffset by context.dimenFLazy(R.dimen.smartcamera_cropV2_fit_rect_extra_offset)

    val cropRect = RectF()
    /**
     * The rect most recently reported by handleCropChanged; it is the baseline for detecting real
     * changes.
     */
    val lastCropRect = RectF()
    /**
     * Area the crop rect is clamped to. It is filled from the view size in onSizeChanged unless
     * setCropBoundsRect set it first.
     */
    val cropBoundsRect = RectF()
    private val cropRectDrawable: RoundCornersWindowDrawable = RoundCornersWindowDrawable(context)

    private var cropRectDragType = DRAG_TYPE_EXTERNAL
    /**
     * Reciprocal of the current zoom, set by onScale. It scales the stroke width, the corner
     * radius and the touch threshold.
     */
    var inversedScale = 1f

    private var canDrag = false
    private var isDragging = false
    private var activeNode: CropDrawingNode? = null

    private var cropAnimator: ValueAnimator? = null

    init {
        cropRectDrawable.setBackgroundColor(ContextCompat.getColor(context, R.color.smartcamera_cropV2_rect_background_color))
        cropRectDrawable.cornerRadius = drawableCornerRadiusDefault
        cropRectDrawable.updateClipPath()
        // The drawable holds cropRect itself, so later in-place edits of cropRect reach it once
        // updateClipPath runs.
        cropRectDrawable.rect = cropRect
        cropRectDrawable.updateClipPath()
    }

    @JvmOverloads
    fun setCropRect(rect: RectF, activeNode: CropDrawingNode? = null) {
        // doOnLayout defers the work until the view is laid out, so the bounds from onSizeChanged
        // are already in place. The passed rect is grown in place, which mutates the caller's
        // object.
        doOnLayout {
            // Grow the rect up to the minimal crop size.
            rect.inset(
                minOf(0f, (rect.width() - minCropSize) / 2f),
                minOf(0f, (rect.height() - minCropSize) / 2f)
            )
            // An empty cropRect means nothing has been set yet, so this first rect is reported as
            // initial.
            val reason = if (cropRect.isEmpty) {
                REASON_INITIAL
            } else {
                REASON_MANUAL
            }
            cropRect.set(rect)
            updateAndInvalidate(activeNode, true)
            handleCropChanged(reason)
        }
    }

    /**
     * Sets the crop only while cropRect is still empty; later calls just redraw and leave the rect
     * and activeNode alone.
     */
    fun setData(activeNode: CropDrawingNode?) {
        doOnLayout {
            val rect = RectF(cropBoundsRect)
            // The node's rect replaces the full bounds as the start. For example, with minCropSize
            // 50, a 30-wide rect is inset by -10 on each side and becomes 50 wide.
            activeNode?.let { rect.set(it.rect) }
            rect.inset(
                minOf(0f, (rect.width() - minCropSize) / 2f),
                minOf(0f, (rect.height() - minCropSize) / 2f)
            )
            constrain(rect)
            if (cropRect.isEmpty) {
                cropRect.set(rect)
                updateAndInvalidate(activeNode, true)
                handleCropChanged(REASON_INITIAL)
            } else {
                invalidate()
            }
        }
    }

    fun setCropBoundsRect(rect: RectF) {
        cropBoundsRect.set(rect)
        val bounds = Rect()
        // roundOut grows the bounds to whole pixels, so the drawable never covers less than the
        // float bounds.
        rect.roundOut(bounds)
        cropRectDrawable.setBounds(bounds)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (cropBoundsRect.isEmpty) {
            val rect = Rect(0, 0, w, h)
            cropBoundsRect.set(rect)
            cropRectDrawable.setBounds(rect)
        }
    }

    override fun handleTouchEvent(motionEvent: MotionEvent): Boolean {
        val oldCanDrag = canDrag
        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Each corner gets a round hit zone. The left-top corner maps to DRAG_TYPE_LB,
                // which handleScroll uses to move the left and top edges, and likewise for the
                // others. A touch inside the rect but off the corners moves the whole rect.
                cropRectDragType = when {
                    isTouchingCropCorner(motionEvent, cropRect.left, cropRect.top) -> DRAG_TYPE_LB
                    isTouchingCropCorner(motionEvent, cropRect.left, cropRect.bottom) -> DRAG_TYPE_LT
                    isTouchingCropCorner(motionEvent, cropRect.right, cropRect.top) -> DRAG_TYPE_RB
                    isTouchingCropCorner(motionEvent, cropRect.right, cropRect.bottom) -> DRAG_TYPE_RT
                    cropRect.contains(motionEvent.x, motionEvent.y) -> DRAG_TYPE_INTERNAL
                    else -> DRAG_TYPE_EXTERNAL
                }
                canDrag = cropRectDragType != DRAG_TYPE_EXTERNAL
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    isDragging = false
                    handleCropChanged(REASON_RESIZE_END)
                }
                canDrag = false
            }
        }

        // A second pointer, such as a pinch, stops dragging for the rest of the gesture.
        if (motionEvent.pointerCount > 1) {
            canDrag = false
        }
        if (oldCanDrag != canDrag) {
            onDraggingChanged?.invoke(canDrag)
        }
        // Returns false, so the event is never consumed and other handlers still see it.
        return false
    }

    override fun handleScroll(
        motionEvent: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        if (!canDrag) return false

        isDragging = true
        // Distances are subtracted, so a positive distanceX moves the dragged edge or the whole
        // rect left.
        when(cropRectDragType) {
            DRAG_TYPE_EXTERNAL -> return true
            DRAG_TYPE_LT -> resizeCropRectBy(
                left = -distanceX,
                bottom = -distanceY
            )
            DRAG_TYPE_LB -> resizeCropRectBy(left = -distanceX, top = -distanceY)
            DRAG_TYPE_RT -> resizeCropRectBy(
                right = -distanceX,
                bottom = -distanceY
            )
            DRAG_TYPE_RB -> resizeCropRectBy(
                right = -distanceX,
                top = -distanceY
            )
            // Moving keeps the current size; setRectAt only shifts the position back inside the
            // bounds.
            DRAG_TYPE_INTERNAL -> setRectAt(
                cropRect.left - distanceX,
                cropRect.top - distanceY,
                cropRect.width(),
                cropRect.height(),
                false
            )
        }
        return true
    }

    override fun handleSingleTapUp(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun handleSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
        // The square is the default size, shrunk to fit the bounds. With bounds of 800 by 600 and
        // a default of 1000, the side becomes 600, centred on the tap and clamped.
        val size = min(defaultCropSize, min(cropBoundsRect.width(), cropBoundsRect.height()))
        setRectAt(motionEvent.x - size / 2f, motionEvent.y - size / 2f, size, size, true)
        handleCropChanged(REASON_MANUAL_TAP)
        return true
    }

    override fun onScale(currentScale: Float) {
        // At scale 2, inversedScale is 0.5, which halves the stroke, the corner radius and the
        // squared touch threshold.
        inversedScale = 1f / currentScale
        updateCropRectDrawable()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn until setData or setCropRect has given the rect a size.
        if (cropRect.isEmpty) return
        cropRectDrawable.draw(canvas)
    }

    fun handleCropChanged(updateReason: Int) {
        // A difference under 0.0001 on every edge counts as no change. In that case no callbacks
        // run and the exclusion rects stay as they were.
        val unchanged = abs(lastCropRect.left - cropRect.left) < 0.0001f &&
            abs(lastCropRect.top - cropRect.top) < 0.0001f &&
            abs(lastCropRect.right - cropRect.right) < 0.0001f &&
            abs(lastCropRect.bottom - cropRect.bottom) < 0.0001f
        if (unchanged) return

        // The old value is copied before lastCropRect is overwritten; otherwise the listener would
        // get the new rect twice.
        val oldRect = RectF(lastCropRect)
        lastCropRect.set(cropRect)
        val newRect = RectF(lastCropRect)
        val delay = if (updateReason == REASON_INITIAL) 150L else 0L
        onFitCropRect?.invoke(RectF(cropRect), fitRectExtraOffset, delay)

        // Keep system gestures away from the crop corners.
        val exclusionRects = arrayListOf(
            Rect(
                (cropRect.left - cropCornerTouchRadius).toInt(),
                (cropRect.top - cropCornerTouchRadius).toInt(),
                (cropRect.left + cropCornerTouchRadius).toInt(),
                (cropRect.top + cropCornerTouchRadius).toInt()
            ),
            Rect(
                (cropRect.right - cropCornerTouchRadius).toInt(),
                (cropRect.top - cropCornerTouchRadius).toInt(),
                (cropRect.right + cropCornerTouchRadius).toInt(),
                (cropRect.top + cropCornerTouchRadius).toInt()
            ),
            Rect(
                (cropRect.right - cropCornerTouchRadius).toInt(),
                (cropRect.bottom - cropCornerTouchRadius).toInt(),
                (cropRect.right + cropCornerTouchRadius).toInt(),
                (cropRect.bottom + cropCornerTouchRadius).toInt()
            ),
            Rect(
                (cropRect.left - cropCornerTouchRadius).toInt(),
                (cropRect.bottom - cropCornerTouchRadius).toInt(),
                (cropRect.left + cropCornerTouchRadius).toInt(),
                (cropRect.bottom + cropCornerTouchRadius).toInt()
            )
        )
        ApiHelperForQ.INSTANCE.setGestureExclusionRects(this, exclusionRects)

        // activeNode is cleared by every resize, move and tap, because these pass null to
        // updateAndInvalidate. After such edits the listener therefore gets a null object.
        cropListener?.onCropRectChanged(updateReason, activeNode?.obj, oldRect, newRect)
    }

    fun isTouchingCropCorner(motionEvent: MotionEvent, cornerX: Float, cornerY: Float): Boolean {
        val x = motionEvent.x - cornerX
        val y = motionEvent.y - cornerY
        // The squared distance is compared with the squared radius times inversedScale. With a
        // radius of 20 the threshold is 400; at inversedScale 0.5 it becomes 200, a radius of
        // about 14.1.
        return (x * x + y * y) < cropCornerTouchArea * inversedScale
    }

    fun resizeCropRectBy(
        left: Float = 0f,
        top: Float = 0f,
        right: Float = 0f,
        bottom: Float = 0f
    ) {
        cropRect.apply {
            // Each edge stops minCropSize short of the opposite edge. Right and bottom use the
            // already updated left and top. With left 100, right 300 and minCropSize 50, dragging
            // left by +300 stops it at 250.
            this.left = min(this.left + left, this.right - minCropSize)
            this.top = min(this.top + top, this.bottom - minCropSize)
            this.right = max(this.right + right, this.left + minCropSize)
            this.bottom = max(this.bottom + bottom, this.top + minCropSize)
        }
        updateAndInvalidate(null, animate = false)
    }

    fun setRectAt(x: Float, y: Float, w: Float, h: Float, animate: Boolean) {
        // The max keeps the coerceIn range valid when the rect is wider than the bounds. With
        // bounds 0 to 1000, w 200 and x 900, x becomes 800; with w 1200, x becomes 0.
        val cropX = x.coerceIn(cropBoundsRect.left, maxOf(cropBoundsRect.left, cropBoundsRect.right - w))
        val cropY = y.coerceIn(cropBoundsRect.top, maxOf(cropBoundsRect.top, cropBoundsRect.bottom - h))
        cropRect.set(cropX, cropY, cropX + w, cropY + h)
        updateAndInvalidate(null, animate)
    }

    fun constrain(rect: RectF) {
        rect.left = max(cropBoundsRect.left, rect.left)
        rect.top = max(cropBoundsRect.top, rect.top)
        rect.right = min(cropBoundsRect.right, rect.right)
        rect.bottom = min(cropBoundsRect.bottom, rect.bottom)
    }

    /**
     * Cancelling first also ends a running animation, whose end listener points the drawable back
     * at cropRect before the new state is applied.
     */
    fun updateAndInvalidate(activeNode: CropDrawingNode?, animate: Boolean) {
        this.activeNode = activeNode
        cropAnimator?.cancel()
        constrain(cropRect)
        if (animate) {
            // The animation starts from a minCropSize square at the centre. For example,
            // 0,0,300,200 with minCropSize 50 gives 125,75,175,125. The drawable shows the
            // separate rect handed to the evaluator while cropRect already holds the final value.
            val from = RectF(cropRect)
            from.inset(
                (cropRect.width() - minCropSize) / 2f,
                (cropRect.height() - minCropSize) / 2f
            )
            val to = RectF(cropRect)
            val rect = RectF(from)
            cropRectDrawable.rect = rect
            cropRectDrawable.updateClipPath()
            cropAnimator = ValueAnimator.ofObject(RectFEvaluator(rect), from, to).apply {
                addUpdateListener {
                    updateCropRectDrawable()
                    invalidate()
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        cropRectDrawable.rect = cropRect
                        updateCropRectDrawable()
                        invalidate()
                    }
                })
                duration = 250
                // An ease-out curve: the rect grows fast at first and settles slowly over 250 ms.
                interpolator = PathInterpolator(0f, 0f, .58f, 1f)
                start()
            }
        } else {
            updateCropRectDrawable()
            invalidate()
        }
    }

    fun updateCropRectDrawable() {
        cropRectDrawable.run {
            paint.strokeWidth = drawableCornerThicknessDefault * inversedScale
            // The radius is the scaled default, capped at the smaller side divided by 4.5. A 90 by
            // 180 rect caps it at 20. It uses the drawable's current rect, which is the animated
            // one mid-animation.
            cornerRadius = minOf(
                drawableCornerRadiusDefault * inversedScale,
                minOf(rect.width() / 4.5f, rect.height() / 4.5f)
            )
            updateClipPath()
        }
    }

    /**
     * Pairs a detected object with its rect. setData starts the crop from the rect, and listeners
     * receive the object.
     */
    class CropDrawingNode(val obj: DetectedObject, val rect: RectF)

    companion object {
        /**
         * Drag types are chosen on ACTION_DOWN. EXTERNAL means the touch missed the rect, and in
         * that case no drag is allowed.
         */
        private const val DRAG_TYPE_LB = 1
        private const val DRAG_TYPE_LT = 2
        private const val DRAG_TYPE_RB = 3
        private const val DRAG_TYPE_RT = 4
        private const val DRAG_TYPE_INTERNAL = 5
        private const val DRAG_TYPE_EXTERNAL = 6

        /**
         * Reasons passed to CropListener. RESIZE_END is sent once when a drag ends on up or
         * cancel.
         */
        private const val REASON_INITIAL = 1
        private const val REASON_MANUAL = 2
        private const val REASON_MANUAL_TAP = 3
        private const val REASON_RESIZE_END = 4
    }
}
