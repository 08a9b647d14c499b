/*
 * Draws an animated placeholder of stacked rounded bars while book content is not shown.
 * onSizeChanged must run before drawing: it builds both gradient shaders and computes how many
 * bars fit. Each bar is painted three times, first in solid colour, then with a horizontal
 * gradient that drawGradient slides across the view, then with a vertical gradient in MULTIPLY
 * mode. onDraw requests the next animation frame every time, so the view keeps redrawing for as
 * long as it is drawn.
 */
package com.yandex.browser.books.reader

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import coil.util._Collections
import com.yandex.yazeka.R

internal class ReaderStubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val cellCornerRadius = _Collections.px(R.dimen.reader_stub_cell_corner_radius, this).toFloat()
    private val cellHeight = _Collections.px(R.dimen.reader_stub_cell_height, this)
    /**
     * Distance from one bar's top to the next bar's top: the bar height plus the gap.
     */
    private val cellOffset = cellHeight + _Collections.px(R.dimen.reader_stub_cell_spacing, this)
    private val slidingGradientPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
    }
    private val alphaGradientPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
    }
    /**
     * The order matters: the solid fill is drawn first, the sliding highlight goes over it, and
     * the multiplied gradient is applied last over both.
     */
    private val paints = arrayOf(
        Paint().apply {
            color = _Collections.color(R.color.reader_stub_cell_color, this@ReaderStubView)
        },
        slidingGradientPaint,
        alphaGradientPaint
    )
    private val slidingGradientMatrix = Matrix()

    private var cellCount = 0
    /**
     * -1 means no frame has been animated yet; the first draw records its drawing time so the
     * sweep phase starts at zero.
     */
    private var firstFrameTime = -1L

    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The colours run start, end, start across the width, so the end colour forms a band in
        // the middle; CLAMP fills the area outside the shifted gradient with the start colour.
        slidingGradientPaint.shader = LinearGradient(
            0f,
            0f,
            w.toFloat(),
            0f,
            intArrayOf(
                _Collections.color(R.color.reader_stub_sliding_gradient_start, this),
                _Collections.color(R.color.reader_stub_sliding_gradient_end, this),
                _Collections.color(R.color.reader_stub_sliding_gradient_start, this)
            ),
            null,
            Shader.TileMode.CLAMP
        )
        // Runs from top to bottom and is multiplied over the bars, so their tone changes with
        // height.
        alphaGradientPaint.shader = LinearGradient(
            0f,
            0f,
            0f,
            h.toFloat(),
            intArrayOf(
                _Collections.color(R.color.reader_stub_alpha_gradient_start, this),
                _Collections.color(R.color.reader_stub_alpha_gradient_end, this)
            ),
            null,
            Shader.TileMode.CLAMP
        )
        // Only whole bars are counted; for example h = 500 and cellOffset = 50 give 10 bars, and h
        // = 520 still gives 10.
        cellCount = h / cellOffset
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawGradient()
        for (i in 0..<cellCount) {
            canvas.drawLine(
                0f,
                i * cellOffset.toFloat(),
                canvas.width.toFloat(),
                i * cellOffset.toFloat() + cellHeight,
                paints
            )
        }
        // Schedules another frame, which keeps the sweep moving without a separate animator.
        postInvalidateOnAnimation()
    }

    // Sweeps the gradient across the view during the first 1200 ms of every 1800 ms cycle.
    private fun Canvas.drawGradient() {
        // Until onSizeChanged has created the shader there is nothing to move.
        if (slidingGradientPaint.shader != null) {
            if (firstFrameTime < 0) {
                firstFrameTime = drawingTime
            }
            val phase = (drawingTime - firstFrameTime) % 1800L
            // For phases from 1201 to 1799 the matrix is left unchanged, so the gradient holds its
            // last position until the next cycle begins.
            if (phase <= 1200L) {
                // The offset is computed in Long and goes from -width to +width; with width 400,
                // phase 0 gives -400, phase 600 gives 0 and phase 1200 gives 400.
                val offset = -this@ReaderStubView.width + 2 * this@ReaderStubView.width * phase / 1200
                slidingGradientMatrix.setTranslate(offset.toFloat(), 0f)
                slidingGradientPaint.shader.setLocalMatrix(slidingGradientMatrix)
            }
        }
    }

    /**
     * Draws the same rounded rectangle once with each paint, so the layers stack in array order.
     */
    private fun Canvas.drawLine(startX: Float, top: Float, stopX: Float, bottom: Float, paints: Array<Paint>) {
        paints.forEach { paint ->
            drawRoundRect(
                startX,
                top,
                stopX,
                bottom,
                cellCornerRadius,
                cellCornerRadius,
                paint
            )
        }
    }
}
