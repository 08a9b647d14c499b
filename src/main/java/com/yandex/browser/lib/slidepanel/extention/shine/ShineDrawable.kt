/*
 * Paints a bitmap and sweeps a linear gradient across it. One ValueAnimator from 0 to 1 spans a
 * full cycle, shine plus delay. draw turns the animator's fraction into shine progress and skips
 * the shine once progress passes 1, which makes the pause. Assigning config calls applyConfig,
 * which cancels the animator and restarts it when the new config allows.
 */
package com.yandex.browser.lib.slidepanel.extention.shine

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import com.airbnb.lottie.LottieDrawableExternalSyntheticLambda5
import java.io.Closeable
import kotlin.math.cos
import kotlin.math.sin

/**
 * Draws a bitmap with a gradient shine sweeping across its opaque pixels. Each cycle moves the
 * shine over the image in [Config.shineDuration] and then waits [Config.repeatDelay]; the first
 * cycle starts after [Config.startDelay], and [Config.viewCycleCount] more cycles follow (-1:
 * without end). [Config.onCycleActionPerformer] runs as each cycle starts.
 */
class ShineDrawable(
    private val bitmap: Bitmap,
    config: Config,
) : Drawable() {

    class Config(
        val isEnabled: Boolean,
        val colors: IntArray,
        val shinePositions: FloatArray,
        val angle: Double,
        val shineDuration: Long,
        val repeatDelay: Long,
        val startDelay: Long,
        val viewCycleCount: Int,
        val tintColor: Int?,
        val onCycleActionPerformer: () -> Unit,
    )

    /** Observers of the div expressions the config was built from, closed on unbind. */
    var divExpressionDisposables: List<Closeable> = emptyList()

    /**
     * The linear interpolator keeps animatedFraction proportional to elapsed time within a cycle.
     */
    val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        interpolator = LinearInterpolator()
        addUpdateListener(LottieDrawableExternalSyntheticLambda5(this@ShineDrawable, 22))
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // The start and each repeat both run the action, so a config with N repeats runs
                // it N+1 times.
                this@ShineDrawable.config.onCycleActionPerformer()
            }

            override fun onAnimationRepeat(animation: Animator) {
                this@ShineDrawable.config.onCycleActionPerformer()
            }
        })
    }

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val shinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // SRC_ATOP keeps the destination alpha, so the gradient shows only over the bitmap's
        // opaque pixels.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    }
    private val shaderMatrix = Matrix()

    var config: Config = config
        set(value) {
            field = value
            applyConfig()
        }

    /**
     * init comes after the animator and paints are declared, so they exist when applyConfig first
     * runs.
     */
    init {
        applyConfig()
    }

    private fun applyConfig() {
        val config = config
        // SRC_IN recolours opaque pixels with the tint and keeps their alpha. A null tint clears
        // any filter, including one set through setColorFilter.
        bitmapPaint.colorFilter = config.tintColor?.let { PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN) }
        valueAnimator.cancel()
        // LinearGradient needs at least two colours. With fewer colours, or when disabled, the
        // animator stays stopped and only the bitmap is drawn.
        if (config.isEnabled && config.colors.size >= 2) {
            // The delay is folded into each cycle's duration; startDelay applies only before the
            // first cycle, and a repeatCount of -1 equals ValueAnimator.INFINITE.
            valueAnimator.duration = config.shineDuration + config.repeatDelay
            valueAnimator.startDelay = config.startDelay
            valueAnimator.repeatCount = config.viewCycleCount
            valueAnimator.start()
        }
        invalidateSelf()
    }

    /** Stops the shine; the bitmap stays drawn. */
    fun stop() {
        // The shine comes back only when config is assigned again.
        valueAnimator.cancel()
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        if (bounds.isEmpty) return
        val config = config
        // The layer isolates the bitmap, so SRC_ATOP composites the shine against it alone and not
        // against what lies beneath the drawable.
        val layer = canvas.saveLayer(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), null)
        canvas.drawBitmap(bitmap, null, bounds, bitmapPaint)
        val cycle = config.shineDuration + config.repeatDelay
        if (valueAnimator.isRunning && cycle > 0 && config.colors.size >= 2) {
            // Example: with a shine of 1000 ms and a delay of 500 ms, a fraction of 0.4 gives 0.6
            // and the shine is drawn. A fraction of 0.8 gives 1.2 and the shine is skipped.
            // coerceAtLeast prevents division by zero.
            val progress = valueAnimator.animatedFraction * cycle / config.shineDuration.coerceAtLeast(1)
            if (progress <= 1f) {
                drawShine(canvas, config, progress)
            }
        }
        canvas.restoreToCount(layer)
    }

    private fun drawShine(canvas: Canvas, config: Config, progress: Float) {
        val bounds = bounds
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        val radians = Math.toRadians(config.angle)
        val dx = cos(radians).toFloat()
        val dy = sin(radians).toFloat()
        // The gradient runs along the angle over a span that covers the whole image.
        val span = kotlin.math.abs(width * dx) + kotlin.math.abs(height * dy)
        // Positions that do not match the colours in count become null, which spaces the colours
        // evenly.
        val positions = config.shinePositions.takeIf { it.size == config.colors.size }
        shinePaint.shader = LinearGradient(0f, 0f, dx * span, dy * span, config.colors, positions, Shader.TileMode.CLAMP)
        // The gradient enters from before the image and leaves past its far side.
        val offset = (progress * 2f - 1f) * span
        shaderMatrix.setTranslate(bounds.left + width / 2f - dx * span / 2f + dx * offset, bounds.top + height / 2f - dy * span / 2f + dy * offset)
        shinePaint.shader.setLocalMatrix(shaderMatrix)
        canvas.drawRect(bounds, shinePaint)
    }

    override fun getIntrinsicWidth(): Int = bitmap.width

    override fun getIntrinsicHeight(): Int = bitmap.height

    /**
     * Alpha reaches the bitmap paint only; the shine paint keeps full alpha.
     */
    override fun setAlpha(alpha: Int) {
        bitmapPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        bitmapPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * The bitmap may hold transparent pixels and the shine blends over it, so the drawable always
     * reports itself as translucent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
