/*
 * Draws a debug overlay of realtime OCR tracking stats as stacked monospace text lines. The
 * setters store one value each, check that they run on the main thread, and most of them request a
 * redraw. onDraw then formats the stored values into lines from top to bottom. The device angle
 * line appears only after an angle has been set, and reset returns the counters, session fields
 * and thermal status to their defaults.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.widgets

import com.yandex.yazeka.R as YazekaR
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import ru.yandex.mt.translate.realtime.ocr.base.TrackerDebugView
import ru.yandex.mt.translate.realtime.ocr.impl.R
import ru.yandex.mt.validate.assertMainThread

class TrackerDebugViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr),
    TrackerDebugView {

    private val textPaint: Paint = Paint()
    /**
     * Spacing between line baselines. It is copied from the paint only when attrs is non-null;
     * otherwise it stays 0.
     */
    private var textSize: Float = 0f
    /**
     * Kept as text so that an empty value can mean no angle has been set yet. onDraw leaves out
     * the DeviceAngle line while it is empty.
     */
    private var deviceOrientation: String = ""
    private var cameraManagerName: String = ""
    private var cameraFps: Long = 0L
    private var trackerFps: Long = 0L
    private var sessionType: String = ""
    /**
     * Key into SESSION_STATE_MAP. A value other than IDLE, RECOGNIZING or TRANSLATING looks up
     * null, which the string template prints as "null".
     */
    private var sessionState: Int = IDLE
    private var thermalStatus: String = ""

    init {
        isClickable = false
        if (attrs != null) {
            // The typed array must be recycled even if a lookup throws, which is why recycle sits
            // in finally.
            context.obtainStyledAttributes(attrs, YazekaR.styleable.TrackerDebugViewImpl).apply {
                try {
                    // Attribute 0 is the text colour, attribute 1 the text size.
                    textPaint.color = getColor(0,
                        Color.WHITE
                    )
                    textPaint.typeface = Typeface.MONOSPACE
                    textPaint.textSize = getDimensionPixelSize(1,
                        24
                    ).toFloat()
                } finally {
                    recycle()
                }
            }
            textSize = textPaint.textSize
        }
    }

    override fun onDraw(canvas: Canvas) {
        val state = SESSION_STATE_MAP[sessionState]
        val texts = mutableListOf(
            cameraManagerName,
            "CameraFps: $cameraFps",
            "TrackerFps: $trackerFps",
            "SessionType: $sessionType",
            "SessionState: $state",
            "ThermalStatus: $thermalStatus",
        )
        if (deviceOrientation.isNotEmpty()) {
            texts.add("DeviceAngle: $deviceOrientation°")
        }

        // drawText takes a baseline y, so line i is drawn at textSize*(i+1). With textSize 24 the
        // six fixed lines sit at 24, 48 … 144, and the angle line, when present, at 168.
        texts.forEachIndexed { index, text ->
            canvas.drawText(text, 0f, textSize * (index + 1), textPaint)
        }
    }

    /**
     * cameraManagerName is not cleared here, so the first line survives a reset.
     */
    override fun reset() {
        assertMainThread()
        cameraFps = 0L
        trackerFps = 0L
        sessionType = ""
        sessionState = IDLE
        thermalStatus = ""
        deviceOrientation = ""
        invalidate()
    }

    fun setCameraFps(fps: Long) {
        assertMainThread()
        cameraFps = fps
        invalidate()
    }

    override fun setCameraManagerName(name: String) {
        assertMainThread()
        cameraManagerName = name
    }

    fun setDeviceOrientation(angle: Int) {
        assertMainThread()
        // The angle is stored as text: 90 becomes "90" and is drawn as "DeviceAngle: 90°".
        deviceOrientation = "$angle"
        invalidate()
    }

    fun setSessionState(state: Int) {
        assertMainThread()
        sessionState = state
        invalidate()
    }

    fun setSessionType(type: String) {
        assertMainThread()
        sessionType = type
        invalidate()
    }

    fun setThermalStatus(status: String) {
        assertMainThread()
        thermalStatus = status
        invalidate()
    }

    fun setTrackerFps(fps: Long) {
        assertMainThread()
        trackerFps = fps
        invalidate()
    }

    companion object {
        /**
         * Session state codes that the caller passes to setSessionState, shown by name through
         * SESSION_STATE_MAP.
         */
        private const val IDLE = 1
        private const val RECOGNIZING = 2
        private const val TRANSLATING = 3

        private val SESSION_STATE_MAP = mapOf(
            IDLE to "IDLE",
            RECOGNIZING to "RECOGNIZING",
            TRANSLATING to "TRANSLATING",
        )
    }
}
