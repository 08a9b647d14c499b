/*
 * Draws a shimmering placeholder: a rounded-corner view filled with a repeating diagonal gradient
 * of five color stops, whose origin is moved by an endless animator. The constructor reads the
 * corner radius and starts the animator. On each tick the shader is rebuilt from the animation
 * progress and from the on-screen position that onLayout captured, and the view is invalidated so
 * that onDraw paints the whole rect with the new shader. The offset subtracts the view's screen
 * coordinates, so stubs at different places on screen show one continuous band.
 */
package com.yandex.browser.lib.neuro.questions.content

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.yandex.yazeka.R

import org.chromium.components.browser_ui.widget.RoundedCornerOutlineProvider

import kotlin.math.tan

class NeuroQuestionAnimatedStubView : View {
    /**
     * Screen position of the view, x then y. getLocationOnScreen fills it in onLayout, and it
     * stays 0,0 until the first layout.
     */
    internal val coords = IntArray(2)
    internal var startY: Float = 0f
    internal var startX: Float = 0f
    /**
     * Tangent of the tilt angle. Multiplied by a vertical distance it gives the horizontal run of
     * the gradient axis: for a screenHeight of 2000 that is about 425 px.
     */
    internal val angleTan = tan(Math.toRadians(ANGLE.toDouble())).toFloat()
    internal val screenHeight =
        context.resources.displayMetrics.heightPixels.toFloat()
    /**
     * The initial shader runs from startX/startY, still 0 at this point, to (screenHeight *
     * angleTan, screenHeight), which is the same axis the animator uses at progress 0 for a view
     * at 0,0.
     */
    internal val shimmerPaint =
        Paint().also {
            it.shader = LinearGradient(
                startX,
                startY,
                screenHeight * angleTan,
                screenHeight,
                updatedColors,
                COLOR_POSITIONS,
                Shader.TileMode.REPEAT
            )
        }

    private val updateListener =
        AnimatorUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            // Shift the gradient by the view position so that all stubs shimmer in sync.
            startX = progress * screenHeight * angleTan - coords[0]
            startY = progress * screenHeight - coords[1]

            // LinearGradient endpoints are fixed when the shader is created, so a new shader is
            // built every frame, and the colors are read from resources again each time.
            shimmerPaint.shader = LinearGradient(
                startX,
                startY,
                startX + screenHeight * angleTan,
                startY + screenHeight,
                updatedColors,
                COLOR_POSITIONS,
                Shader.TileMode.REPEAT
            )

            invalidate()
        }

    /**
     * Runs from 0 to 1 over 2100 ms and repeats forever. The constructor starts it, and only
     * clearAnimation stops it.
     */
    private val animator =
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION
            addUpdateListener(updateListener)
            repeatCount = ValueAnimator.INFINITE
        }

    /**
     * The palette is symmetric (edge, quarter, center, quarter, edge) and matches COLOR_POSITIONS
     * 0, 0.25, 0.5, 0.75, 1, so each period peaks at the center color.
     */
    private val updatedColors: IntArray
        get() {
            val edgeColor = updatedEdgeColor()
            val quarterColor = updatedQuarterColor()
            return intArrayOf(
                edgeColor,
                quarterColor,
                updatedCenterColor(),
                quarterColor,
                edgeColor
            )
        }

    private fun updatedEdgeColor() = context.getColor(R.color.neuro_question_stub_gradient_edge)
    private fun updatedQuarterColor() = context.getColor(R.color.neuro_question_stub_gradient_quarter)
    private fun updatedCenterColor() = context.getColor(R.color.neuro_question_stub_gradient_center)

    override fun clearAnimation() {
        // Can be called before the animator property is initialized.
        animator?.apply {
            // Removing the listener and cancelling stops the shader rebuilds and invalidations.
            // Nothing in this class restarts the animator afterwards.
            removeUpdateListener(updateListener)
            cancel()
        }

        super.clearAnimation()
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.NeuroQuestionAnimatedStubView,
            defStyleAttr,
            0
        )
        // When the attribute is absent the radius defaults to 0, which gives square corners.
        val radius = typedArray.getDimensionPixelSize(R.styleable.NeuroQuestionAnimatedStubView_corner_radius, 0)
        typedArray.recycle()

        // The shimmer starts as soon as the view is constructed.
        animator.start()

        // Clipping to the outline makes the full-size rect drawn in onDraw follow the rounded
        // corners.
        clipToOutline = true
        outlineProvider = RoundedCornerOutlineProvider(radius)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)

        // The position is re-read only when the layout bounds changed, and the animator uses it
        // for its offset on the next tick.
        if (changed) {
            getLocationOnScreen(coords)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Fills the whole view; the rounded shape comes from the outline clip.
        canvas.drawRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            shimmerPaint
        )
    }

    private companion object {
        private const val ANGLE = 12
        private const val ANIMATION_DURATION = 2100L
        private val COLOR_POSITIONS = floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f)
    }
}
