/*
 * Draws animated snowflakes and, when enabled, a full-size snowdrift bitmap whose canvas is handed
 * to each snowflake move. Each onDraw draws the current frame and launches a coroutine on the
 * default dispatcher. That coroutine advances every snowflake by the elapsed time and calls
 * postInvalidate, so drawing and updating keep each other going until the snowflake list becomes
 * null. startFalling builds the list and starts this loop, while stopFalling and detaching clear
 * it. The list, prevTs and the drift are shared by the UI thread and the update coroutine, and the
 * shake detector given to every snowflake clears the drift through meltSnowDrift.
 */
package com.yandex.browser.ui.snowfall

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.hardware.SensorManager
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope

import com.yandex.yazeka.R.styleable
import com.yandex.yazeka.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SnowfallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Receives the shake-detection-started and stopped events, each with an empty parameter map.
     */
    interface ReportingListener {
        fun logEvent(eventName: String?, params: Map<String, Any?>? = null)
    }

    /**
     * Detects phone shaking.
     */
    private val shakeDetector = ShakeDetector(context) { meltSnowDrift() }

    /**
     * Read from the styled attributes, 200 when unset. It is used as both the capacity and the
     * count of each new list.
     */
    private val snowflakesNum: Int
    private val randomizer: SnowRandomizer

    private var snowflakes: ArrayList<Snowflake>? = null
    private var snowdrift: Bitmap? = null
    private var snowdriftCanvas: Canvas? = null
    private val paint: Paint
    /**
     * Zero means there is no previous frame, so the next update only records the time without
     * moving anything.
     */
    @JvmField var prevTs: Long = 0L

    /**
     * Only read in createSnowflakes, so a change takes effect the next time the list is built.
     */
    var snowDriftEnabled: Boolean = false
    private val snowflakesAlreadyFalling: Boolean

    var reportingListener: ReportingListener? = null
    private var updateJob: Job? = null
    private var lastMeltTimeMs: Long = 0
    /**
     * Requires the context to be an AppCompatActivity; updates are launched in that activity's
     * lifecycle scope.
     */
    private val coroutineScope = (context as AppCompatActivity).lifecycle.coroutineScope

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }

        val a = context.obtainStyledAttributes(attrs, styleable.SnowfallView)

        try {
            // Defaults are in dp, converted by dpToPx: at density 3 the 4 and 12 defaults become
            // 12px and 36px.
            val snowflakeSizeStartPx = a.getDimension(3, dpToPx(4f))
            val snowflakeSizeEndPx = a.getDimension(2, dpToPx(12f))
            snowflakesAlreadyFalling = a.getBoolean(6, false)

            snowflakesNum = a.getInt(7, 200)
            val minFlickSpeedPxPerS = a.getInt(1, 50)
            val maxFlickSpeedPxPerS = a.getInt(0, 255)
            val minGoSpeedPxPerS = a.getDimension(5, dpToPx(20f))
            val maxGoSpeedPxPerS = a.getDimension(4, dpToPx(80f))


            // Each texture is decoded, scaled to the largest snowflake size and handed with its
            // float to the randomizer.
            val snowflakeTextures = arrayOf(
                Pair(R.drawable.snowflake, 0.3f),
                Pair(R.drawable.snowflake_3, 0.2f),
                Pair(R.drawable.snowflake_4, 0.2f),
                Pair(R.drawable.snowflake_5, 0.25f),
                Pair(R.drawable.new_snowflake, 0.4f),
                Pair(R.drawable.new_snowflake_2, 0.45f),
                Pair(R.drawable.new_snowflake_3, 0.45f),
                Pair(R.drawable.new_snowflake_4, 0.45f),
                Pair(R.drawable.new_snowflake_5, 0.35f),
            ).asSequence().map { pair ->
                Pair(
                    BitmapFactory.decodeResource(context?.resources, pair.first).getScaled(snowflakeSizeEndPx.toInt()), pair.second
                )
            }.toList()

            randomizer = SnowRandomizer(
                minFlickSpeedPxPerS,
                maxFlickSpeedPxPerS,
                minGoSpeedPxPerS,
                maxGoSpeedPxPerS,
                snowflakeSizeStartPx,
                snowflakeSizeEndPx,
                snowflakeTextures
            )
        } finally {
            // In finally so the TypedArray is returned even when decoding a texture throws.
            a.recycle()
        }
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)
        // Rebuilt only while snow is active, so a resize before startFalling does not start it.
        // The drift bitmap is recreated at the new size as well.
        if (snowflakes != null) {
            snowflakes = createSnowflakes()
        }
    }

    override fun onDetachedFromWindow() {
        updateJob?.cancel()
        updateJob = null
        stopShakeDetection()
        stopFalling()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // With no list, nothing is drawn and no update is launched, which ends the draw-update
        // loop.
        val snowflakes = snowflakes ?: return
        val n = snowflakes.size
        val paint = paint
        for (i in 0 until n) {
            snowflakes[i].draw(canvas, paint)
        }

        val snowdrift = snowdrift
        if (snowdrift != null) {
            // The paint is shared with snowflake drawing, so alpha is reset and the drift is drawn
            // fully opaque.
            paint.alpha = 255
            canvas.drawBitmap(snowdrift, 0f, 0f, paint)
        }

        // Cancel the previous update before scheduling the next one.
        updateJob?.cancel()
        // The update's postInvalidate brings the next onDraw.
        updateJob = coroutineScope.launch (Dispatchers.Default) { updateSnowflakes() }
    }


    /**
     * Multiplies by display density; for example, 20 at density 2.5 gives 50.
     */
    fun dpToPx(px: Float) = px * context.resources.displayMetrics.density

    fun createSnowflakes(): ArrayList<Snowflake>? {
        // Before layout the size is zero and null is returned, which leaves the view idle.
        if (width == 0 || height == 0) {
            return null
        }

        if (snowDriftEnabled) {
            snowdrift = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            snowdriftCanvas = Canvas(snowdrift!!)
        }

        val params = `Snowflake$Params`(width.toFloat(), height.toFloat(), snowflakesAlreadyFalling)
        return ArrayList<Snowflake>(snowflakesNum).apply {
            repeat(snowflakesNum) {
                add(Snowflake(params, randomizer, shakeDetector))
            }
        }
    }

    /**
     * The accelerometer listener is registered only once, but the event is logged on every call.
     */
    fun startShakeDetection() {
        if (!shakeDetector.started) {
            shakeDetector.started = true
            shakeDetector.sensorMgr.registerListener(shakeDetector.listener, shakeDetector.accelerometer, SensorManager.SENSOR_DELAY_UI)
        }
        reportingListener?.run { logEvent("snowfall shake detection started", emptyMap()) }
    }

    fun stopShakeDetection() {
        if (!shakeDetector.started) return
        shakeDetector.started = false
        shakeDetector.sensorMgr.unregisterListener(shakeDetector.listener)
        shakeDetector.lastCallbackTime = 0L
    }

    /** The reverse of [stopFalling]: builds the snowflakes and draws the first frame, which schedules the updates. */
    fun startFalling() {
        snowflakes = createSnowflakes()
        shakeDetector.trackGravityAngle = true
        // Reset so the first update after a restart does not compute dt from a stale timestamp.
        prevTs = 0
        invalidate()
    }

    fun stopFalling() {
        snowflakes = null
        snowdrift = null
        shakeDetector.trackGravityAngle = false
        prevTs = 0
        meltSnowDrift()
        reportingListener?.run { logEvent("snowfall stopped", emptyMap()) }
    }

    fun meltSnowDrift() {
        val now = System.currentTimeMillis()
        // Throttled to once per second: a second call 400ms later is ignored.
        if (now - lastMeltTimeMs < 1000L) return
        lastMeltTimeMs = now
        snowdrift?.eraseColor(Color.TRANSPARENT)
    }

    private suspend fun updateSnowflakes() {
        var snowflakes = snowflakes
        if (snowflakes != null) {
            val n = snowflakes.size
            val canvas = snowdriftCanvas

            if (prevTs != 0L) {
                // Elapsed seconds since the last update; for example, 16ms gives 0.016. The drift
                // canvas is null when the drift is disabled.
                val dt = (System.currentTimeMillis() - prevTs) / 1000f
                for (i in 0 until n) {
                    snowflakes[i].moveFrame(dt, canvas)
                }
            }

            prevTs = System.currentTimeMillis()
        } else {
            // When the list is null at this point, the update builds one from the current size.
            snowflakes = createSnowflakes()
            this.snowflakes = snowflakes
        }
        // postInvalidate is used because this runs off the UI thread.
        postInvalidate()
    }
}

/** The texture scaled to a square of the given side, which is the largest snowflake size. */
private fun Bitmap.getScaled(size: Int): Bitmap = Bitmap.createScaledBitmap(this, size, size, true)
