/*
 * Draws a repeating upward sweep of a wide radial-gradient ring over a tinted overlay, and can
 * fade out and hide itself. onSizeChanged works out the circle geometry and sets the shader.
 * linesOffsetAnimator only triggers redraws, and onDraw reads its value to place up to two copies
 * of the circle. fadeAnimator lowers alpha. The listeners are attached only while the view is in a
 * window, and callers start both animators through the internal fields.
 */
package ru.yandex.mt.translate.ocr.ui.progress

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.withTranslation
import com.yandex.yazeka.R
import kotlin.math.hypot

public class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * How far the second circle lags, in animator units: the animator runs from 0 to 1.6, the
     * first circle moves over 0..1 and the second over 0.6..1.6.
     */
    private val waveDistanceDelta = 0.6f
    /**
     * Width and height are still 0 during construction, so these start at 0 and onSizeChanged sets
     * the real values.
     */
    private var centerX: Float = width.toFloat() / 2
    private var initialRadius: Float = width.toFloat() / 4
    private var centerY: Float = height + initialRadius
    /**
     * The ring is fully transparent up to 70% of the radius, then rises to 40% white at the rim,
     * so only an outer band shows.
     */
    private val gradientStops: FloatArray = floatArrayOf(0.7f, 1f)
    private val gradientColors: IntArray = intArrayOf(Color.Transparent.toArgb(), Color.White.copy(alpha = 0.4f).toArgb())
    private val paint = Paint()
    internal val linesOffsetAnimator = ValueAnimator().apply {
        setFloatValues(0f, 1f + waveDistanceDelta)
        duration = 1500L
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
    }
    private val linesOffsetAnimatorUpdateListener = ValueAnimator.AnimatorUpdateListener { invalidate() }
    internal val fadeAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        duration = 450L
    }
    private val fadeAnimatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            visibility = GONE
        }
    }
    private val fadeAnimatorUpdateListener = ValueAnimator.AnimatorUpdateListener { alpha = it.animatedValue as Float }

    init {
        // Created but not applied; the shader is set once the view has a size
        RadialGradient(centerX, centerY, 1f, gradientColors, gradientStops, Shader.TileMode.CLAMP)
        setBackgroundColor(resources.getColor(R.color.mt_ocr_progress_overlay_background, null))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        fadeAnimator.removeListener(fadeAnimatorListener)
        fadeAnimator.removeUpdateListener(fadeAnimatorUpdateListener)
        linesOffsetAnimator.removeUpdateListener(linesOffsetAnimatorUpdateListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        fadeAnimator.addListener(fadeAnimatorListener)
        fadeAnimator.addUpdateListener(fadeAnimatorUpdateListener)
        linesOffsetAnimator.addUpdateListener(linesOffsetAnimatorUpdateListener)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example at 0.8: the first circle is shifted up by 0.8 of (height/2 + radius) and the
        // second by 0.2. At 1.2 only the second circle is drawn.
        val animatedValue = linesOffsetAnimator.animatedValue as Float
        if (animatedValue in 0f..1f) {
            val offset = -(height / 2 + initialRadius) * animatedValue
            canvas.withTranslation(0f, offset) {
                drawCircle(centerX, centerY, initialRadius, paint)
            }
        }

        if (waveDistanceDelta <= animatedValue && animatedValue <= 1f + waveDistanceDelta) {
            val offset = - (height / 2 + initialRadius) * (animatedValue - waveDistanceDelta)
            canvas.withTranslation(0f, offset) {
                drawCircle(centerX, centerY, initialRadius, paint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // RadialGradient needs a positive radius, so a zero size keeps the previous geometry.
        if (w > 0 && h > 0) {
            centerX = w.toFloat() / 2
            initialRadius = hypot(w / 2.0, h / 2.0).toFloat()
            // Grows the half-diagonal by 1 − 0.7 + 0.2 = 0.5. For a 1000×2000 view, r ≈ 1118 × 1.5
            // ≈ 1677, and the transparent core (about 1174) still covers every corner at full
            // shift, where the center sits at height/2.
            initialRadius += (1 - gradientStops.first() + 0.2f) * initialRadius
            centerY = h + initialRadius
            paint.shader = RadialGradient(centerX, centerY, initialRadius, gradientColors, gradientStops, Shader.TileMode.CLAMP)
        }
    }
}
