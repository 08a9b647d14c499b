/*
 * Clips the drawn image to a rounded rectangle whose corner radius scales with the image's
 * on-screen size, and can stroke a contour around it. The base radius and reference size are read
 * once from attributes in init. onSizeChanged works out the scaled radius, the rectangle and the
 * clip path from the view size, or from the image matrix and drawable size. onDraw clips to that
 * path and then strokes the contour. The contour setters rebuild the paint and redraw, but the
 * rectangle and path are recomputed only on size changes.
 */
package com.yandex.browser.turboapps.wow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.yandex.yazeka.R
import kotlin.math.min

internal class ScalingRoundedCornersImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val rect = RectF()
    private val path = Path()
    /**
     * Scratch buffer for the image matrix values, reused on every size change instead of
     * allocating a new array.
     */
    private val imageMatrixValues = FloatArray(9)
    /**
     * Null when the contour is too thin to draw, which makes onDraw skip the stroke.
     */
    private var contourPaint: Paint? = null
    /**
     * Scaled corner radius, shared by the clip path and the contour stroke.
     */
    private var radius = 0f

    private val cornerRadius: Float

    private val targetImageSize: Float

    private var _contourThickness = 0f

    private var _contourColor: Int = Color.BLACK

    var contourThickness: Float
        get() = _contourThickness
        set(value) {
            // Changing the thickness here does not move the rectangle inset, which is set only in
            // onSizeChanged.
            if (_contourThickness != value) {
                _contourThickness = value
                updateContourPaint()
                invalidate()
            }
        }

    var contourColor: Int
        get() = _contourColor
        set(value) {
            if (_contourColor != value) {
                _contourColor = value
                updateContourPaint()
                invalidate()
            }
        }

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ScalingRoundedCornersImageView,
            defStyleAttr,
            0
        )
        try {
            cornerRadius = typedArray.getDimension(R.styleable.ScalingRoundedCornersImageView_cornerRadius, 0f)
            targetImageSize = typedArray.getDimension(
                R.styleable.ScalingRoundedCornersImageView_targetImageSize,
                0f
            )
            _contourThickness = typedArray.getDimension(
                R.styleable.ScalingRoundedCornersImageView_contourThickness,
                0f
            )
            _contourColor = typedArray.getColor(R.styleable.ScalingRoundedCornersImageView_contourColor, Color.BLACK)
            updateContourPaint()
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // The path is filled only when both attributes are positive, because onSizeChanged returns
        // early otherwise. Clipping to the empty path in that case would hide the whole image.
        if (cornerRadius > 0 && targetImageSize > 0) {
            canvas.clipPath(path)
        }
        super.onDraw(canvas)
        canvas.restore()

        // The stroke is drawn after restore, so the clip does not cut into it.
        contourPaint?.let {
            canvas.drawRoundRect(rect, radius, radius, it)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (cornerRadius <= 0 || targetImageSize <= 0) {
            return
        }
        val actualImageWidth: Float
        val actualImageHeight: Float
        // With an identity matrix the image is assumed to fill the view, so the view size is used.
        if (imageMatrix.isIdentity) {
            actualImageWidth = w.toFloat()
            actualImageHeight = h.toFloat()
        } else {
            imageMatrix.getValues(imageMatrixValues)
            val scaleX = imageMatrixValues[Matrix.MSCALE_X]
            val scaleY = imageMatrixValues[Matrix.MSCALE_Y]
            // Drawables without an intrinsic size report -1, so the view size is used instead.
            val drawableWidth = drawable?.intrinsicWidth ?: -1
            val drawableHeight = drawable?.intrinsicHeight ?: -1
            actualImageWidth =
                if (drawableWidth > 0) {
                    drawableWidth * scaleX
                } else {
                    w.toFloat()
                }
            actualImageHeight =
                if (drawableHeight > 0) {
                    drawableHeight * scaleY
                } else {
                    h.toFloat()
                }
        }
        // For example, a 200x100 image with targetImageSize 50 and cornerRadius 8 gets a radius of
        // 100 / 50 * 8 = 16.
        radius = min(actualImageWidth, actualImageHeight) / targetImageSize * cornerRadius
        // Left and top are inset by half the stroke, so a stroke centred on the edge stays inside
        // the view.
        val contOffset = contourThickness * 0.5f
        rect.set(
            contOffset, contOffset,
            actualImageWidth - contourThickness, actualImageHeight - contourThickness
        )
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
    }

    private fun updateContourPaint() {
        // Thicknesses at or below 0.01 count as no contour.
        contourPaint = if (contourThickness > 0.01f) {
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = contourThickness
                color = contourColor
            }
        } else {
            null
        }
    }
}
