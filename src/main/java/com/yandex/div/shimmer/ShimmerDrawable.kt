package com.yandex.div.shimmer

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.animation.LinearInterpolator
import com.airbnb.lottie.LottieDrawableExternalSyntheticLambda5
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * A loading placeholder: a shape with rounded corners filled with a gradient of [Config.colors]
 * that sweeps across it along [Config.angle] once every [Config.duration] ms while running. The
 * sweep's phase counts from [startTime], so drawables given the same start time move together.
 */
class ShimmerDrawable(
    private val config: Config,
    private val startTime: Long,
) : Drawable(), Animatable {

    /** [angle] in degrees, 0 sweeping left to right; [locations] may be empty for even stops. */
    class Config(
        val colors: IntArray,
        val locations: FloatArray,
        val angle: Double,
        val duration: Long,
        val cornerRadii: CornerRadii,
    )

    class CornerRadii(
        val topLeft: Float,
        val topRight: Float,
        val bottomRight: Float,
        val bottomLeft: Float,
    )

    /** Redraws each frame while running; a drawable left without a view cancels it. */
    val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = config.duration.coerceAtLeast(1)
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener(LottieDrawableExternalSyntheticLambda5(this@ShimmerDrawable, 27))
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val rect = RectF()
    private val shaderMatrix = Matrix()
    private var span = 0f

    override fun onBoundsChange(bounds: Rect) {
        rect.set(bounds)
        val radii = config.cornerRadii
        path.reset()
        path.addRoundRect(
            rect,
            floatArrayOf(
                radii.topLeft, radii.topLeft, radii.topRight, radii.topRight,
                radii.bottomRight, radii.bottomRight, radii.bottomLeft, radii.bottomLeft,
            ),
            Path.Direction.CW,
        )
        val radians = Math.toRadians(config.angle)
        val dx = cos(radians).toFloat()
        val dy = sin(radians).toFloat()
        span = abs(rect.width() * dx) + abs(rect.height() * dy)
        val positions = config.locations.takeIf { it.size == config.colors.size }
        paint.shader = if (config.colors.size >= 2) {
            LinearGradient(0f, 0f, dx * span, dy * span, config.colors, positions, Shader.TileMode.CLAMP)
        } else {
            null
        }
        if (config.colors.size == 1) paint.color = config.colors[0]
    }

    override fun draw(canvas: Canvas) {
        if (rect.isEmpty) return
        paint.shader?.let { shader ->
            val phase = ((SystemClock.uptimeMillis() - startTime) % valueAnimator.duration) /
                valueAnimator.duration.toFloat()
            val radians = Math.toRadians(config.angle)
            // The gradient enters from before the shape and leaves past its far side.
            val offset = (phase * 2f - 1f) * span
            shaderMatrix.setTranslate(
                rect.centerX() - cos(radians).toFloat() * (span / 2f - offset),
                rect.centerY() - sin(radians).toFloat() * (span / 2f - offset),
            )
            shader.setLocalMatrix(shaderMatrix)
        }
        canvas.drawPath(path, paint)
    }

    override fun start() {
        if (!valueAnimator.isStarted) valueAnimator.start()
    }

    override fun stop() {
        valueAnimator.cancel()
    }

    override fun isRunning(): Boolean = valueAnimator.isRunning

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
