/*
 * Draws a 270-degree stroked arc whose start angle comes from a looping ValueAnimator, which
 * invalidates the view on every frame so that onDraw reads the new angle. startAnimation only
 * records that the spinner should turn. The animator runs only while the view is attached: it
 * starts on attach and is cancelled on detach.
 */
package com.yandex.passport.common.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import kotlin.math.min

/**
 * The endless progress spinner: a three-quarter arc in the set colour, turning once a second
 * from [startAnimation] on while the view is attached.
 */
class CommonSpinner(context: Context) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val arc = RectF()
    /**
     * Going from 0 to 360 over 1000 ms, linearly and with endless repeats, gives one even turn per
     * second.
     */
    private val turning = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { invalidate() }
    }
    /**
     * It is set by startAnimation and never cleared, so a started spinner starts turning again
     * each time it is reattached.
     */
    private var started = false

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setColorResource(colorResId: Int) = setColor(ContextCompat.getColor(context, colorResId))

    fun startAnimation() {
        started = true
        // If the view is not attached yet, onAttachedToWindow starts the animator later.
        if (isAttachedToWindow) turning.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (started) turning.start()
    }

    override fun onDetachedFromWindow() {
        turning.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // The arc fits the largest square inside the padding: a 100x60 view with no padding gives
        // size 60 and stroke 6.
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        val stroke = size / 10f
        paint.strokeWidth = stroke
        // Centres the square and insets it by half the stroke so the stroke stays inside it. For
        // 100x60 the rect is 23..77 by 3..57.
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f + stroke / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f + stroke / 2f
        arc.set(left, top, left + size - stroke, top + size - stroke)
        // A sweep of 270 leaves a quarter gap, and useCenter false draws only the stroke, not a
        // wedge.
        canvas.drawArc(arc, turning.animatedValue as Float, 270f, false, paint)
    }
}
