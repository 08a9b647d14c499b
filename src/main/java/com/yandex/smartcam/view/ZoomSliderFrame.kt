/*
 * Draws a zoom indicator over a radial gradient background. The indicator is a bar, a triangle
 * pointer and an optional ratio label, all placed from the view's horizontal centre and bottom
 * edge. Sizes and colour are read from resources once, on first use. onSizeChanged rebuilds the
 * background because the gradient radius depends on the width. onDraw paints the indicator on
 * every frame, and setIndicatorRatioText stores new text and asks for a redraw.
 */
package com.yandex.smartcam.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.yandex.yazeka.R

class ZoomSliderFrame @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    private val indicatorWidth by lazy(LazyThreadSafetyMode.NONE) { context.resources.getDimension(R.dimen.smartcamera_slider_indicator_width) }
    private val indicatorHeight by lazy(LazyThreadSafetyMode.NONE) { context.resources.getDimension(R.dimen.smartcamera_slider_indicator_height) }
    private val marginBottom by lazy(LazyThreadSafetyMode.NONE) { context.resources.getDimension(R.dimen.smartcamera_slider_indicator_margin_bottom) }
    private val triangleMarginBottom by lazy(LazyThreadSafetyMode.NONE) { context.resources.getDimension(R.dimen.smartcamera_slider_indicator_triangle_margin_bottom) }
    private val triangleWidth by lazy(LazyThreadSafetyMode.NONE) { context.resources.getDimension(R.dimen.smartcamera_slider_indicator_triangle_width) }
    private val triangleHeight by lazy(LazyThreadSafetyMode.NONE) { context.resources.getDimension(R.dimen.smartcamera_slider_indicator_triangle_height) }
    private val frameCornerRadius by lazy(LazyThreadSafetyMode.NONE) { context.resources.getDimension(R.dimen.smartcamera_zoom_frame_corner_radius) }
    private val indicatorTextMargin by lazy(LazyThreadSafetyMode.NONE) { context.resources.getDimension(R.dimen.smartcamera_slider_indicator_text_margin_bottom) }
    private val indicatorRatioTextSize by lazy(LazyThreadSafetyMode.NONE) { context.resources.getDimension(R.dimen.smartcamera_slider_indicator_text_size) }
    private val gradientColor by lazy(LazyThreadSafetyMode.NONE) { ContextCompat.getColor(context, R.color.smartcamera_slider_indicator_average_background_color) }

    private val trianglePath = Path()
    private val indicatorPaint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
    }
    /**
     * Reading indicatorRatioTextSize here resolves that lazy dimension while the view is being
     * constructed.
     */
    private val textPaint = Paint().apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = indicatorRatioTextSize
        isAntiAlias = true
    }

    private var indicatorRatioText: String? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bar starts at the horizontal centre and reaches indicatorWidth to the right. With
        // width 200 and indicatorWidth 4 it covers 100 to 104, so its middle is (width +
        // indicatorWidth) / 2 = 102, where the triangle and the text are also centred.
        canvas.drawRect(
            width / 2f,
            height - indicatorHeight - marginBottom,
            width / 2f + indicatorWidth,
            height.toFloat() - marginBottom,
            indicatorPaint
        )
        drawTriangle(canvas)
        // Text is drawn only after setIndicatorRatioText has been called. Its baseline sits
        // indicatorTextMargin above the top of the bar.
        if (indicatorRatioText != null) {
            canvas.drawText(
                indicatorRatioText!!,
                (width + indicatorWidth) / 2f,
                height.toFloat() - indicatorHeight - marginBottom - indicatorTextMargin,
                textPaint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient runs from colour 0, fully transparent, to the resource colour. Its radius
        // is half the new width, so each size change needs a new drawable.
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TL_BR, intArrayOf(
                0, gradientColor
            )
        )
        drawable.gradientType = GradientDrawable.RADIAL_GRADIENT
        drawable.gradientRadius = w / 2f
        drawable.cornerRadius = frameCornerRadius
        background = drawable
    }

    private fun drawTriangle(canvas: Canvas) {
        val x = (width + indicatorWidth) / 2f
        val y =
            height - triangleHeight - triangleMarginBottom
        val triangleHalfWidth = triangleWidth / 2
        // This local shadows the view's height. It holds the y of the triangle's base, which is
        // triangleMarginBottom above the bottom edge.
        val height = y + triangleHeight

        trianglePath.apply {
            // The same Path is reused on every draw, so it is cleared first. Without reset, each
            // frame would add another triangle to the path.
            reset()
            fillType = Path.FillType.EVEN_ODD
            // The apex sits at the upper y and the two base corners lie half the triangle's width
            // to either side of it.
            moveTo(x, y)
            lineTo(x - triangleHalfWidth, height)
            lineTo(x + triangleHalfWidth, height)
            close()
        }
        canvas.drawPath(trianglePath, indicatorPaint)

    }

    fun setIndicatorRatioText(ratioText: String) {
        indicatorRatioText = ratioText
        invalidate()
    }
}
