/*
 * Draws a circular focus marker chosen by an integer state: nothing when idle, a 30% white outer
 * ring plus a white inner ring while focusing, a green ring on success, and a red ring for any
 * other value. The view ignores the parent's measure specs and sizes itself as a fixed square.
 * Calling finish sets the final state, shrinks the drawn rings to zero over 200 ms, and then
 * detaches the view from its parent.
 */
package com.yandex.imagesearch

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.animation.doOnEnd
import com.yandex.alicekit.core.utils.dp
import com.yandex.alicekit.core.utils.dpF
import kotlin.math.min
import kotlin.math.roundToInt

class ManualFocusIndicatorView(
    context: Context?,
    attrs: AttributeSet?
) :
    View(context, attrs) {

    private val outerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // White at 30% opacity
        val alpha = (255f * 30f / 100f).roundToInt()
        // Places the alpha in the top byte over white RGB, giving 0x4DFFFFFF.
        color = 0xffffff or (alpha shl 24)
        strokeWidth = dpF(2f)
    }
    private val innerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = dpF(2f)
    }
    private val greenPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.GREEN
        strokeWidth = dpF(2f)
    }
    private val redPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.RED
        strokeWidth = dpF(2f)
    }

    /**
     * The state drives onDraw; any value other than the three constants draws the red ring.
     */
    var state: Int = STATE_IDLE
    private var center: Float = 0f
    /**
     * Multiplies every radius; it stays 1 until finish animates it down to 0.
     */
    private var currentAnimationScale = 1f
    var animator: ValueAnimator? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(dp(54), dp(54))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Using the shorter side keeps the rings centred in a square; both coordinates reuse this
        // value.
        center = (min(w, h) / 2f)
    }

    override fun onDraw(canvas: Canvas) {
        when (state) {
            STATE_IDLE -> Unit
            STATE_FOCUSING -> {
                canvas.drawCircle(center, center, 54 * currentAnimationScale, outerPaint)
                canvas.drawCircle(center, center, 40 * currentAnimationScale, innerPaint)
            }
            STATE_FOCUSED_SUCCESSFULLY -> {
                canvas.drawCircle(center, center, 40 * currentAnimationScale, greenPaint)
            }
            else -> {
                canvas.drawCircle(center, center, 40 * currentAnimationScale, redPaint)
            }
        }
    }

    fun finish(nextState: Int) {
        // Stops an earlier shrink so two animators never write the scale at once.
        animator?.cancel()
        animator = null
        state = nextState

        // Starts from the current scale, so a repeated call continues shrinking from the present
        // size instead of jumping back to full.
        animator = ValueAnimator.ofFloat(currentAnimationScale, 0f)
            .setDuration(200)
            .also {
                it.interpolator = DecelerateInterpolator()
                it.addUpdateListener { animation ->
                    currentAnimationScale = animation.animatedValue as Float
                    // Redraws with the updated scale.
                    invalidate()
                }
                it.doOnEnd {
                    // The view may already be detached, and only a ViewGroup parent can remove it.
                    parent?.let { parent ->
                        if (parent is ViewGroup) {
                            parent.removeView(this)
                        }
                    }
                }
            }
        animator?.start()
    }

    companion object {
        private const val STATE_IDLE = 1
        private const val STATE_FOCUSING = 2
        private const val STATE_FOCUSED_SUCCESSFULLY = 3
    }
}
