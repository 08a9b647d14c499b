/*
 * Draws a scanner overlay: a mask around a framing rectangle, an optional frame drawable, and an
 * optional pulsing laser line across the rectangle's middle. recalculateFrames computes the
 * rectangle. It runs on layout with the view's own size and again on every draw with the
 * PreviewView's size when cameraPreview is set. The rectangle is either framingRectSize centred
 * and shifted by verticalOffset, or inset by marginFraction. onDraw schedules a delayed redraw of
 * only the rectangle's area, so the laser alpha keeps cycling while the view is drawn.
 */
package com.yandex.iot.qr.ui.scanner

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.camera.view.PreviewView
import androidx.core.os.getDrawable
import com.yandex.yazeka.R
import kotlin.math.max

internal class ViewfinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Shared by the mask and the laser; setting color also resets alpha, so the mask is not drawn
     * with the laser's last alpha.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Index into SCANNER_ALPHA, advanced once per laser draw and wrapped at the table size of 8.
     */
    private var scannerAlpha = 0

    /**
     * Throws IllegalArgumentException at construction if the drawable cannot be loaded.
     */
    private val frameDrawable =
        requireNotNull(getDrawable(context, R.drawable.iot_qr_frame)) {
            "Can't load iot_qr_frame drawable"
        }

    /**
     * Null until recalculateFrames first runs; onDraw draws nothing while it is null.
     */
    private var framingRect: Rect? = null
    /**
     * When set, the frame is centred at this size, clamped to the preview size because each inset
     * is at least 0.
     */
    var framingRectSize: Size? = null

    /**
     * Reused across recalculations: its width and height are overwritten in place rather than a
     * new Size being made.
     */
    private var previewSize: Size? = null
    var cameraPreview: PreviewView? = null
    /**
     * Vertical pixel shift applied only when framingRectSize is set; the margin mode ignores it.
     */
    var verticalOffset: Int? = null

    var maskColor = Color.BLACK

    var laserColor = Color.RED
    var showLaser = true
    var showFrame = true

    /** Margin around the frame as a fraction of the preview size, used when no framing size is set */
    var marginFraction = 0.1

    @SuppressLint("MissingSuperCall")
    override fun onDraw(canvas: Canvas) {
        val cameraPreview = cameraPreview
        if (cameraPreview != null) {
            recalculateFrames(cameraPreview.width, cameraPreview.height)
        }
        // Returning here also skips the delayed redraw, so the animation stops until something
        // else invalidates the view.
        val framingRect = framingRect ?: return

        val width = width
        val height = height

        // The four rectangles cover the view outside framingRect: a full-width top band, left and
        // right bands down to bottom + 1, and a full-width band from bottom + 1 down.
        paint.color = maskColor
        paint.apply {
            //top
            canvas.drawRect(0f, 0f, width.toFloat(), framingRect.top.toFloat(), this)

            //left
            canvas.drawRect(
                0f, framingRect.top.toFloat(), framingRect.left.toFloat(),
                (framingRect.bottom + 1).toFloat(), this
            )

            //right
            canvas.drawRect(
                (framingRect.right + 1).toFloat(), framingRect.top.toFloat(),
                width.toFloat(), (framingRect.bottom + 1).toFloat(), this
            )

            //bottom
            canvas.drawRect(
                0f, (framingRect.bottom + 1).toFloat(),
                width.toFloat(), height.toFloat(), this
            )
        }

        if (showFrame) {
            // Bounds are reassigned on each draw because the frame can change between draws.
            frameDrawable.bounds = framingRect
            frameDrawable.draw(canvas)
        }

        if (showLaser) {
            paint.color = laserColor
            // Alpha steps 0, 64, 128, 192, 255, 192, 128, 64 and repeats; at 80 ms per redraw one
            // pulse lasts 640 ms.
            paint.alpha = SCANNER_ALPHA[scannerAlpha]
            scannerAlpha = (scannerAlpha + 1) % SCANNER_ALPHA.size
            val laserHeight = 3
            // Example: top 100 and height 300 give middle 250; with laserHeight 3, laserHeight / 2
            // is 1, so the line spans 249 to 252, inset 2 px on the left and 1 px on the right.
            val middle = framingRect.height() / 2 + framingRect.top

            canvas.drawRect(
                (framingRect.left + 2).toFloat(),
                (middle - (laserHeight / 2)).toFloat(),
                (framingRect.right - 1).toFloat(),
                (middle - (laserHeight / 2) + laserHeight).toFloat(),
                paint
            )
        }

        // Request another update at the animation interval, but don't repaint the entire viewfinder mask.
        postInvalidateDelayed(
            POINT_SIZE_ANIMATION_DELAY.toLong(),
            framingRect.left - POINT_SIZE, framingRect.top - POINT_SIZE,
            framingRect.right + POINT_SIZE, framingRect.bottom + POINT_SIZE
        )
    }

    /**
     * The size from layout is used until a draw with cameraPreview set replaces it with the
     * preview's size.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        recalculateFrames(right - left, bottom - top)
    }

    /**
     * Example without framingRectSize: a 1000x2000 area with marginFraction 0.1 gives margin
     * min(100, 200) = 100 and a frame of 800x1800. It is then inset vertically by 500 to the
     * square (100, 600, 900, 1400). A wider-than-tall area is not squared.
     */
    private fun recalculateFrames(width: Int, height: Int) {
        val previewSize = previewSize
        val viewFinderSize = if (previewSize != null) {
            previewSize.width = width
            previewSize.height = height
            previewSize
        } else {
            Size(width, height)
        }
        this.previewSize = viewFinderSize

        val frame = Rect(0, 0, viewFinderSize.width, viewFinderSize.height)

        val specificSize = framingRectSize
        val offset = verticalOffset ?: 0
        if (specificSize != null) {
            // Example: a 1080x1920 area and a 600x600 size give insets 240 and 660, so the frame
            // is (240, 660, 840, 1260) before the offset.
            frame.inset(
                max(0, (frame.width() - specificSize.width) / 2),
                max(0, (frame.height() - specificSize.height) / 2)
            )
            frame.offset(0, offset)
        } else {
            val margin = minOf(frame.width() * marginFraction, frame.height() * marginFraction).toInt()
            frame.inset(margin, margin)
            if (frame.height() > frame.width()) {
                frame.inset(0, (frame.height() - frame.width()) / 2)
            }
        }

        framingRect = frame
    }

    companion object {
        private val SCANNER_ALPHA =
            intArrayOf(0, 64, 128, 192, 255, 192, 128, 64)
        private const val POINT_SIZE_ANIMATION_DELAY = 80
        private const val POINT_SIZE = 6
    }

    data class Size(var width: Int, var height: Int)
}
