/*
 * Draws a speech indicator as stacked radial-gradient circles centred in the view, sized from the
 * view's smaller side and capped at a 240dp radius. updateVolumePower sets a target level and
 * invalidates. Each onDraw then moves the shown level part way toward the target and invalidates
 * again, until the two are within 0.001. The level scales the circles between 75% and 100%, and
 * the error state replaces the layers with one error-coloured circle.
 */
package com.yandex.quark.speechmode.internal.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.abs
import kotlin.math.min

class SpeechBasicAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), SpeechModeAnimationView {

    private var cx = 0f
    private var cy = 0f
    private var radius = 0f
    private var animatedLevel = 0f
    /**
     * Level from the latest updateVolumePower call, clamped to 0..1; animatedLevel chases it in
     * onDraw.
     */
    private var targetLevel = 0f

    private val maxRadius: Float
        get() = MAX_DP_RADIUS * resources.displayMetrics.density

    private val coreColor: Int = Color.rgb(239, 209, 255)
    private val centerColor: Int = Color.rgb(150, 115, 239)
    private val baseColor: Int = Color.rgb(105, 0, 255)
    private val borderColor: Int = Color.rgb(101, 84, 255)
    private val errorColor: Int = Color.rgb(210, 39, 81)

    private val corePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val basePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val errorPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Time of the last volume update or animation step; onDraw measures each step's elapsed time
     * from it.
     */
    private var lastUpdateTimeMillis: Long = 0
    private var isError = false

    override fun attachTo(viewGroup: ViewGroup) {
        viewGroup.addView(this)
    }

    override fun onPause() {
        // Nothing
    }

    override fun onResume() {
        // Nothing
    }

    override fun updateState(state: SpeechModeAnimationState) {
        setError(state is `SpeechModeAnimationState$Error`)
    }

    override fun updateVolumePower(normalizedLevel: Float) {
        targetLevel = normalizedLevel.coerceIn(0f, 1f)
        lastUpdateTimeMillis = SystemClock.uptimeMillis()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        // A zero size keeps the old geometry, and radius stays 0 until a real size arrives, so
        // onDraw skips drawing until then.
        if (w == 0 || h == 0) return

        cx = w / 2f
        cy = h / 2f
        radius = min(w, h) / 2f
        // Example: a 1200x800 view at density 2 gives radius 400, which is under the 480px cap.
        if (radius > maxRadius) radius = maxRadius

        // Shaders capture cx, cy and radius, so they must be rebuilt here after those are set.
        updateShader(corePaint, coreColor, 0.25f)
        updateShader(centerPaint, centerColor, 0.5f)
        updateShader(basePaint, baseColor, 0.75f)
        updateShader(borderPaint, borderColor, 1f)
        updateShader(errorPaint, errorColor, 1f)
    }

    fun updateShader(paint: Paint, color: Int, stop: Float) {
        // The colour fades to fully transparent at stop times the radius, and CLAMP keeps
        // everything beyond that point transparent; the core fades out at a quarter of the radius.
        paint.shader = RadialGradient(
            cx, cy, radius,
            intArrayOf(color, 0),
            floatArrayOf(0f, stop),
            Shader.TileMode.CLAMP
        )
    }

    private fun setAnimatedLevel(level: Float) {
        animatedLevel = level.coerceIn(0f, 1f)
        invalidate()
    }

    private fun setError(error: Boolean) {
        if (error != isError) {
            isError = error
            invalidate()
        }
    }

    fun drawCircle(canvas: Canvas, paint: Paint, alpha: Float, scale: Float) {
        // Maps the 0..1 fraction to 0..255; with a shader set, this alpha scales the gradient's
        // own alpha.
        paint.alpha = (alpha * 0xff).toInt()
        canvas.save()
        canvas.scale(scale, scale, cx, cy)
        canvas.drawCircle(cx, cy, radius, paint)
        canvas.restore()
    }

    override fun onDraw(canvas: Canvas) {
        if (radius < 0.001f) return

        if (abs(animatedLevel - targetLevel) > 0.001f) {
            val nowMs = SystemClock.uptimeMillis()
            var deltaMs = nowMs - lastUpdateTimeMillis
            // The elapsed time is capped at 50ms, so after a long gap a single frame moves at most
            // half of the remaining distance.
            if (deltaMs > 50) deltaMs = 50
            lastUpdateTimeMillis = nowMs

            // Example: animated 0.2, target 0.8 and 30ms elapsed give a step of 0.3 * 0.6 = 0.18,
            // so the level becomes 0.38. setAnimatedLevel invalidates, so the next frame keeps
            // going.
            val step = min(1f, deltaMs.toFloat() / 100) * abs(targetLevel - animatedLevel)
            val isIncreasing = targetLevel > animatedLevel
            setAnimatedLevel(
                if (abs(targetLevel - animatedLevel) < step) targetLevel
                else animatedLevel + step * (if (isIncreasing) 1f else -1f)
            )
        }

        // Maps level 0..1 to scale 0.75..1; for example, level 0.4 gives 0.85.
        val scale = animatedLevel * 0.25f + 0.75f
        val scaleX = scale
        val scaleY = scale

        if (isError) {
            drawCircle(canvas, errorPaint, scaleX, scaleY)
            return
        }

        drawCircle(canvas, borderPaint, scaleX, scaleY)
        // The inner circles pass half the scale as alpha and shrink further. At scale 0.85, the
        // base circle draws with alpha 108 at scale 0.6375.
        drawCircle(canvas, basePaint, scaleX * 0.5f, scaleY * 0.75f)
        drawCircle(canvas, centerPaint, scaleX * 0.5f, scaleY * 0.5f)
        drawCircle(canvas, corePaint, scaleX * 0.5f, scaleY * 0.25f)
    }

    private companion object {
        const val MAX_DP_RADIUS = 240f
    }
}
