/*
 * Draws one entry of a color list. For an image entry it uses the ImageView's normal drawing. For
 * a color entry it paints a filled circle in circleColor at the view's center, with a white
 * outline. When the current item is selected and its indicator flag is set, a small white dot is
 * drawn below the center. The centers are computed in onSizeChanged, so currItem must be set and
 * the view sized before the first draw.
 */
package com.yandex.attachments.imageviewer.editor.colorpanel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.yandex.alicekit.core.utils.dimen
import com.yandex.alicekit.core.utils.dimenF
import com.yandex.yazeka.R

internal class ColorListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    /**
     * Must be assigned before the first onDraw, since reading an unset lateinit throws.
     */
    lateinit var currItem: ColorPanelItem

    private val indicatorRadius = context.dimenF(R.dimen.attach_color_list_indicator_radius)
    private val circleRadius = context.dimenF(R.dimen.attach_color_list_circle_radius)
    /**
     * This one Paint is used for every circle, so onDraw sets color and style again before each
     * draw.
     */
    private val paint = Paint().apply {
        color = Color.WHITE
        strokeWidth = context.dimenF(R.dimen.attach_color_list_stroke_width)
        isAntiAlias = true
    }

    /**
     * Assigned only in onSizeChanged, so drawing before layout would throw.
     */
    private lateinit var indicatorPoint: Point
    private lateinit var circlePoint: Point

    /**
     * Fill color for color entries only; the outline and the indicator stay white.
     */
    @ColorInt
    internal var circleColor = Color.WHITE

    override fun onDraw(canvas: Canvas) {
        when (currItem) {
            is `ColorPanelItem$Image` -> {
                super.onDraw(canvas)
            }
            is `ColorPanelItem$Color` -> {
                paint.color = circleColor
                paint.style = Paint.Style.FILL
                canvas.drawCircle(
                    circlePoint.x.toFloat(),
                    circlePoint.y.toFloat(),
                    circleRadius,
                    paint
                )

                // The white stroke ring is drawn after the fill so it sits over the fill's edge.
                paint.color = Color.WHITE
                paint.style = Paint.Style.STROKE
                canvas.drawCircle(
                    circlePoint.x.toFloat(),
                    circlePoint.y.toFloat(),
                    circleRadius,
                    paint
                )
            }
        }

        // Runs for both item kinds and is drawn last, so the dot stays on top.
        if (currItem.isSelected && currItem.showIndicator) {
            paint.color = Color.WHITE
            paint.style = Paint.Style.FILL
            canvas.drawCircle(
                indicatorPoint.x.toFloat(),
                indicatorPoint.y.toFloat(),
                indicatorRadius,
                paint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        indicatorPoint = Point().apply {
            x = width / 2
            // For example, a height of 100 and an offset of 30 place the dot's center at y = 80.
            y = height / 2 + dimen(R.dimen.attach_color_list_circle_offset)
        }

        circlePoint = Point().apply {
            x = width / 2
            y = height / 2
        }
    }
}
