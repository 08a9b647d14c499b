/*
 * An image view that draws solid lines along any of its four edges on top of its normal image.
 * Edge widths and the color are read once from styled attributes at construction, and draw()
 * strokes each non-zero edge with one shared Paint. setBordersWidth replaces all four widths with
 * a single start-edge width and requests a redraw.
 */
package ru.yandex.mt.ui.dict

import com.yandex.yazeka.R as YazekaR
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import ru.yandex.mt.ui.R

class MtUiBorderedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * Reused for every edge, so strokeWidth is set again before each line is drawn.
     */
    private val paint = Paint()

    private var startBorderWidth: Float = 0f
    private var topBorderWidth: Float = 0f
    private var endBorderWidth: Float = 0f
    private var bottomBorderWidth: Float = 0f

    @ColorInt
    private val borderColor: Int

    init {
        val array = context.obtainStyledAttributes(attrs, YazekaR.styleable.MtUiBorderedImageView)
        try {
            // Indices are positions in YazekaR.styleable.MtUiBorderedImageView, not the field order.
            startBorderWidth = array.getDimensionPixelSize(3, 0).toFloat()
            topBorderWidth = array.getDimensionPixelSize(4, 0).toFloat()
            endBorderWidth = array.getDimensionPixelSize(2, 0).toFloat()
            bottomBorderWidth = array.getDimensionPixelSize(1, 0).toFloat()
            // Defaults to transparent, which disables every border unless a color attribute is
            // given.
            borderColor = array.getColor(0, Color.TRANSPARENT)
        } finally {
            // Recycled in finally so the array is released even if reading an attribute throws.
            array.recycle()
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // A transparent color skips all edges, even when widths are non-zero.
        if (borderColor == Color.TRANSPARENT) return

        paint.color = borderColor

        val width = width.toFloat()
        val height = height.toFloat()

        if (startBorderWidth != 0f) {
            paint.strokeWidth = startBorderWidth
            // The stroke is centered on the edge line, so half of its width falls outside the
            // view's bounds.
            canvas.drawLine(0f, 0f, 0f, height, paint)
        }

        if (topBorderWidth != 0f) {
            paint.strokeWidth = topBorderWidth
            canvas.drawLine(0f, 0f, width, 0f, paint)
        }

        if (endBorderWidth != 0f) {
            paint.strokeWidth = endBorderWidth
            canvas.drawLine(width, 0f, width, height, paint)
        }

        if (bottomBorderWidth != 0f) {
            paint.strokeWidth = bottomBorderWidth
            canvas.drawLine(0f, height, width, height, paint)
        }
    }

    /**
     * The width is taken as raw pixels; for example, 4 gives a 4px start edge and clears the other
     * three edges to 0.
     */
    fun setBordersWidth(width: Int) {
        startBorderWidth = width.toFloat()
        topBorderWidth = 0f
        endBorderWidth = 0f
        bottomBorderWidth = 0f
        invalidate()
    }
}
