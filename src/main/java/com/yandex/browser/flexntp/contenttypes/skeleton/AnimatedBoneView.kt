/*
 * Draws a skeleton placeholder with a shimmer band sweeping left to right. A repeating two-second
 * ValueAnimator writes progress from 0 to 1 into currentStatus and invalidates the view. onDraw
 * turns that progress into a horizontal offset and moves both the gradient and the drawn band by
 * it. The view is clipped to a rounded outline whose radius comes from XML attributes. Once
 * clearAnimation runs, the shimmer stops and nothing restarts it.
 */
package com.yandex.browser.flexntp.contenttypes.skeleton

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.yandex.yazeka.R
import org.chromium.components.browser_ui.widget.RoundedCornerOutlineProvider

class AnimatedBoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val shimmerPaint: Paint
    private var animator: ValueAnimator? = null
    internal var currentStatus = 0f
    /**
     * Band width is 100dp in pixels; for example, density 3 gives 300px.
     */
    private val shimmerWidth = 100f * context.resources.displayMetrics.density
    private val updateListener = AnimatorUpdateListener { animation ->
        currentStatus = animation.animatedValue as Float
        invalidate()
    }

    init {
        // Used as the corner radius when the corner_radius attribute is not set.
        var radius = Int.MAX_VALUE

        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.AnimatedBoneView,
            defStyleAttr,
            0
        )
        radius = ta.getDimensionPixelSize(R.styleable.AnimatedBoneView_corner_radius, radius)
        val shimmerColor = ta.getColor(
            R.styleable.AnimatedBoneView_shimmer_color,
            context.getColor(R.color.flex_skeleton_shimmer_color)
        )
        ta.recycle()
        shimmerPaint = Paint().apply {
            val colors = intArrayOf(Color.TRANSPARENT, shimmerColor, Color.TRANSPARENT)
            val positions = floatArrayOf(.0f, .5f, 1f)
            // The gradient runs transparent, shimmer color, transparent across one band width, and
            // REPEAT tiles it beyond that.
            shader = LinearGradient(
                0f, 0f, shimmerWidth, 1f,
                colors, positions, Shader.TileMode.REPEAT
            )
        }
        // The layout editor gets no animator, only a fixed progress, so previews still show the
        // band part way across.
        if (!isInEditMode) {
            animator = ValueAnimator.ofFloat(.0f, 1.0f).apply {
                duration = 2000
                addUpdateListener(updateListener)
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        } else {
            currentStatus = 0.3f
        }
        clipToOutline = true
        outlineProvider = RoundedCornerOutlineProvider(radius)
    }

    /**
     * The listener is removed and the animator cancelled, but the animator field is kept, so the
     * shimmer stays frozen at its last position.
     */
    override fun clearAnimation() {
        animator?.let {
            it.removeUpdateListener(updateListener)
            it.cancel()
        }
        super.clearAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // At progress 0 the band sits just off the left edge, and at 1 it starts at the right
        // edge. For example, width 1000, band 300 and progress 0.5 give 1300 × 0.5 − 300 = 350.
        val x = (width + shimmerWidth) * currentStatus - shimmerWidth

        val shader = shimmerPaint.shader
        val matrix = Matrix()

        shader.getLocalMatrix(matrix)
        // Shifting the shader by x keeps the gradient's transparent ends on the band's edges,
        // wherever the band is drawn.
        matrix.setTranslate(x, 0f)
        shader.setLocalMatrix(matrix)

        canvas.drawRect(x, 0f, x + shimmerWidth, height.toFloat(), shimmerPaint)
    }
}
