/*
 * Keeps one or two thumb values, draws them on a track and moves them from code or from drags.
 * Every change, whether a direct set, an animator frame or a touch, ends in applyValue, which
 * stores the value and invalidates. onDraw maps values to x through valueToPosition, and touches
 * map x back through positionToValue. Only one animator runs at a time, because each new set
 * cancels it.
 */
package com.yandex.div.internal.widget.slider

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * A horizontal slider between [minValue] and [maxValue] with one thumb, or two that bound a range
 * once [thumbSecondaryValue] is set. While [isInteractive], touches drag the closest thumb.
 */
open class SliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Names where a set or a drag goes: PRIMARY is thumbValue, SECONDARY is thumbSecondaryValue.
     */
    enum class Thumb { PRIMARY, SECONDARY }

    var minValue = 0f
        set(value) {
            // Changing a bound redraws but leaves the thumb values as they are, so a thumb outside
            // the new bounds is drawn off the track until it is set again.
            field = value
            invalidate()
        }

    var maxValue = 100f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Written only through applyValue; callers move it with trySetThumbValue or setValueToThumb.
     */
    var thumbValue = 0f
        private set

    /**
     * Null means a single-thumb slider. It becomes non-null the first time setValueToThumb targets
     * SECONDARY, and nothing here sets it back to null.
     */
    var thumbSecondaryValue: Float? = null
        private set

    /** Drawn for the primary and the secondary thumb; a plain circle while null. */
    var thumbDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }

    var thumbSecondaryDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }

    /** A slider that is not interactive ignores touches and takes only forced values. */
    var isInteractive = true

    private var animator: ValueAnimator? = null
    /**
     * Chosen on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL.
     */
    private var draggedThumb: Thumb? = null
    private val density = context.resources.displayMetrics.density
    /**
     * The radius of the plain circle thumb and the inset at each end of the track, so a thumb at
     * an end stays inside the padding; at density 2 it is 16 px.
     */
    private val thumbRadius = 8 * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        strokeWidth = 4 * density
    }
    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0x3D, 0x7B, 0xF7)
        strokeWidth = 4 * density
    }

    /** [value] held within minValue..maxValue. */
    fun inBoarders(value: Float): Float = value.coerceIn(minOf(minValue, maxValue), maxOf(minValue, maxValue))

    fun trySetThumbValue(value: Float, animated: Boolean, forced: Boolean) {
        setValueToThumb(Thumb.PRIMARY, value, animated, forced)
    }

    /**
     * Moves [thumb] to [value], kept within the bounds. Unless [forced], a slider that is not
     * interactive keeps its values.
     */
    fun setValueToThumb(thumb: Thumb, value: Float, animated: Boolean, forced: Boolean) {
        // forced lets code set values on a slider the user cannot drag.
        if (!isInteractive && !forced) {
            return
        }
        // Clamping first makes both the instant path and the animated path end inside the bounds.
        val target = inBoarders(value)
        // The animator is cancelled before either path so that an older animation cannot keep
        // writing over the new value; this also stops an animation of the other thumb.
        animator?.cancel()
        if (!animated) {
            applyValue(thumb, target)
            return
        }
        // An unset secondary thumb starts at the target, so its animation holds one value and the
        // thumb appears there at once.
        val start = if (thumb == Thumb.PRIMARY) thumbValue else thumbSecondaryValue ?: target
        animator = ValueAnimator.ofFloat(start, target).apply {
            duration = 300L
            addUpdateListener { applyValue(thumb, it.animatedValue as Float) }
            start()
        }
    }

    /** The thumb nearest to the horizontal position [x]; the primary one without a range. */
    fun getClosestThumb(x: Int): Thumb {
        val secondary = thumbSecondaryValue ?: return Thumb.PRIMARY
        val toPrimary = abs(x - valueToPosition(thumbValue))
        val toSecondary = abs(x - valueToPosition(secondary))
        return if (toSecondary < toPrimary) Thumb.SECONDARY else Thumb.PRIMARY
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the touch to the views behind.
        if (!isInteractive) {
            return false
        }
        // ACTION_DOWN only picks the thumb and then falls through to the shared step below, so the
        // chosen thumb jumps to the touch point at once. ACTION_MOVE reaches that step directly.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                draggedThumb = getClosestThumb(event.x.toInt())
                // This keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                draggedThumb?.let { setValueToThumb(it, positionToValue(event.x), false, false) }
                draggedThumb = null
                return true
            }
        }
        draggedThumb?.let { setValueToThumb(it, positionToValue(event.x), false, false) }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = height / 2f
        val start = paddingLeft + thumbRadius
        val end = width - paddingRight - thumbRadius
        canvas.drawLine(start, y, end, y, trackPaint)
        val secondary = thumbSecondaryValue
        // With one thumb the active part runs from the track start to the thumb; with two it runs
        // between them, whichever is larger.
        val from = if (secondary == null) start else valueToPosition(minOf(thumbValue, secondary))
        val to = valueToPosition(if (secondary == null) thumbValue else maxOf(thumbValue, secondary))
        canvas.drawLine(from, y, to, y, activePaint)
        // The secondary thumb is drawn last, so it lies on top where the two overlap.
        drawThumb(canvas, thumbDrawable, thumbValue, y)
        if (secondary != null) {
            drawThumb(canvas, thumbSecondaryDrawable, secondary, y)
        }
    }

    /** The offset from the left padding of a thumb's left edge at [value] in a view [width] wide. */
    fun toPosition(width: Int, value: Float): Int {
        val range = maxValue - minValue
        val fraction = if (range == 0f) 0f else (value - minValue) / range
        // Unlike valueToPosition this has no left offset. For width 300, padding 10 each, radius
        // 16 and value 25 of 0..100, it gives 0.25 * 248 = 62.
        return (fraction * (width - paddingLeft - paddingRight - 2 * thumbRadius).coerceAtLeast(0f)).toInt()
    }

    private fun drawThumb(canvas: Canvas, drawable: Drawable?, value: Float, y: Float) {
        val x = valueToPosition(value)
        if (drawable == null) {
            canvas.drawCircle(x, y, thumbRadius, activePaint)
            return
        }
        // Integer halves of the intrinsic size, with thumbRadius as the fallback when there is
        // none. A 25 px wide drawable gets a half of 12, so its bounds are 24 px wide.
        val halfWidth = drawable.intrinsicWidth.takeIf { it > 0 }?.div(2) ?: thumbRadius.toInt()
        val halfHeight = drawable.intrinsicHeight.takeIf { it > 0 }?.div(2) ?: thumbRadius.toInt()
        drawable.setBounds(x.toInt() - halfWidth, y.toInt() - halfHeight, x.toInt() + halfWidth, y.toInt() + halfHeight)
        drawable.draw(canvas)
    }

    private fun applyValue(thumb: Thumb, value: Float) {
        when (thumb) {
            // This does not clamp; callers clamp the target first.
            Thumb.PRIMARY -> thumbValue = value
            Thumb.SECONDARY -> thumbSecondaryValue = value
        }
        invalidate()
    }

    private fun trackWidth(): Float = (width - paddingLeft - paddingRight - 2 * thumbRadius).coerceAtLeast(0f)

    private fun valueToPosition(value: Float): Float {
        val range = maxValue - minValue
        // A zero range puts every value at the start. For width 300, padding 10 each and radius
        // 16, the track is 248 px, and value 25 of 0..100 lands at 10 + 16 + 0.25 * 248 = 88.
        val fraction = if (range == 0f) 0f else (value - minValue) / range
        return paddingLeft + thumbRadius + fraction * trackWidth()
    }

    private fun positionToValue(x: Float): Float {
        val width = trackWidth()
        // This is the inverse of valueToPosition: x = 88 gives back 25. Touches past either end
        // are clamped, and a zero-width track gives minValue.
        val fraction = if (width == 0f) 0f else (x - paddingLeft - thumbRadius) / width
        return inBoarders(minValue + fraction * (maxValue - minValue))
    }
}
