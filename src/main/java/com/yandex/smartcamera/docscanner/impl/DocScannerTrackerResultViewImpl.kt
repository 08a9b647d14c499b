/*
 * Draws the detected document outline, a closed four-sided frame with a dot on each corner, into
 * the inherited resultBitmap through resultCanvas. Only setResultData has an effect; values and
 * angle are ignored. Frame colour and stroke width come from the view's styled attributes, falling
 * back to green and a default dimension, and the corner dots share the frame colour.
 */
package com.yandex.smartcamera.docscanner.impl

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import com.yandex.smartcamera.docscanner.base.DocScannerTrackerResultView
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperPoints
import com.yandex.yazeka.R

import ru.yandex.mt.image_tracker.TrackerResultViewAbs

internal class DocScannerTrackerResultViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : TrackerResultViewAbs(context, attrs, defStyleAttr), DocScannerTrackerResultView {

    /**
     * The path is reused across calls and rewound before each frame, so drawing allocates no new
     * path.
     */
    private val framePath = Path()
    private val framePaint: Paint
    private val frameCornerPointPaint: Paint

    /**
     * Dot radius equals the stroke width. Because it is lazy, it is read on the first draw, after
     * init has set the width, and cached from then on.
     */
    private val frameCornerPointRadius by lazy { framePaint.strokeWidth }


    init {
        val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
        this.framePaint = framePaint

        frameCornerPointPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.DocScannerTrackerResultViewImpl
        )
        try {
            framePaint.color = typedArray.getColor(
                R.styleable.DocScannerTrackerResultViewImpl_smartCameraResultFrameColor,
                Color.GREEN
            )
            framePaint.strokeWidth = typedArray.getDimensionPixelSize(
                R.styleable.DocScannerTrackerResultViewImpl_smartCameraResultFrameStrokeWidth,
                resources.getDimensionPixelSize(
                    R.dimen.smartcamera_doc_scanner_result_default_stroke_width
                )
            ).toFloat()

            frameCornerPointPaint.color = framePaint.color
        } finally {
            // Recycled in finally so the typed array is returned even if a lookup throws.
            typedArray.recycle()
        }
    }

    override fun setResultValues(values: FloatArray) = Unit

    override fun setResultAngle(angle: Int) = Unit

    override fun setResultData(data: Any?) {
        // A null value clears the frame, while a non-null value of another type throws
        // ClassCastException.
        val points = data as ImageDewarperPoints?
        val resultBitmap = resultBitmap
        if (resultBitmap != null) {
            // The bitmap is cleared first, so a null points value erases the previous frame.
            resultBitmap.eraseColor(Color.TRANSPARENT)
            if (points != null) {
                val bl = points.bottomLeft
                val br = points.bottomRight
                val tr = points.topRight
                val tl = points.topLeft

                // Corners are joined top-left, top-right, bottom-right, bottom-left and closed
                // back to top-left.
                with(framePath) {
                    rewind()
                    moveTo(tl.x.toFloat(), tl.y.toFloat())
                    lineTo(tr.x.toFloat(), tr.y.toFloat())
                    lineTo(br.x.toFloat(), br.y.toFloat())
                    lineTo(bl.x.toFloat(), bl.y.toFloat())
                    close()
                }
                resultCanvas.drawPath(framePath, framePaint)

                // The dot paint keeps the default fill style, so the corners are solid circles.
                resultCanvas.drawCircle(
                    tl.x.toFloat(),
                    tl.y.toFloat(),
                    frameCornerPointRadius,
                    frameCornerPointPaint
                )
                resultCanvas.drawCircle(
                    tr.x.toFloat(),
                    tr.y.toFloat(),
                    frameCornerPointRadius,
                    frameCornerPointPaint
                )
                resultCanvas.drawCircle(
                    br.x.toFloat(),
                    br.y.toFloat(),
                    frameCornerPointRadius,
                    frameCornerPointPaint
                )
                resultCanvas.drawCircle(
                    bl.x.toFloat(),
                    bl.y.toFloat(),
                    frameCornerPointRadius,
                    frameCornerPointPaint
                )
            }
        }

        // Invalidates even when there is no result bitmap.
        invalidate()
    }
}
