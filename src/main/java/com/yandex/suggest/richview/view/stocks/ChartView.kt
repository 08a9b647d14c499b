/*
 * Draws a filled area chart with a line on top and three horizontal dividers. updateChart turns
 * ChartData points into pixel paths for the current size and resets the gradient shader to the
 * current height. onSizeChanged repeats this from the data property, which updateChart does not
 * set, so callers both assign data and call updateChart. onDraw only paints the cached paths.
 */
package com.yandex.suggest.richview.view.stocks

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.yandex.suggest.model.fact.ChartData
import com.yandex.suggest.richview.`R$styleable` as styleable
import com.yandex.yazeka.R

internal class ChartView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    private val linePaint: Paint
    private val fillPaint: Paint
    private val dividerPaint: Paint

    private val gradientUpColor: Int
    private val gradientDownColor: Int

    var data: ChartData? = null

    private var fillPath: Path? = null
    private var linePath: Path? = null

    init {
        var lineColor: Int
        val typedArray = context.obtainStyledAttributes(styleable.SuggestColorStyle)
        // читаем цвета из стиля
        val res = resources
        // Each color comes from SuggestColorStyle at a fixed index and falls back to a default
        // color resource when the style lacks it.
        lineColor = typedArray.getColor(31,
                res.getColor(R.color.suggest_richview_chart_line_color_default, null))
        gradientUpColor = typedArray.getColor(30,
                res.getColor(R.color.suggest_richview_chart_gradient_up_color_default, null))
        gradientDownColor = typedArray.getColor(29,
                res.getColor(R.color.suggest_richview_chart_gradient_down_color_default, null))
        val dividerColor = typedArray.getColor(28,
                res.getColor(R.color.suggest_richview_chart_divider_color_default, null))
        typedArray.recycle()

        linePaint = Paint().apply { color = lineColor }
        linePaint.apply {
            strokeWidth = res.getDimension(R.dimen.suggest_richview_chart_line_width)
            isAntiAlias = true
            style = Paint.Style.STROKE
        }

        fillPaint = Paint().apply {
            shader = LinearGradient(0F, 0F, 0F, height.toFloat(), gradientUpColor, gradientDownColor, Shader.TileMode.CLAMP)
            isAntiAlias = false
            style = Paint.Style.FILL
        }

        dividerPaint = Paint().apply { color = dividerColor }
        dividerPaint.strokeWidth = res.getDimension(R.dimen.suggest_richview_chart_divider_width)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The fill goes first so the line stays visible over it.
        fillPath?.let { canvas.drawPath(it, fillPaint) }

        linePath?.let { canvas.drawPath(it, linePaint) }

        // The top and bottom dividers are inset by half the stroke width so the whole stroke stays
        // inside the view; the middle one is centered.
        canvas.drawLine(0f, 0f + dividerPaint.strokeWidth / 2, this.width.toFloat(), 0f + dividerPaint.strokeWidth / 2, dividerPaint)
        canvas.drawLine(0f, canvas.height / 2f, this.width.toFloat(), canvas.height / 2f, dividerPaint)
        canvas.drawLine(0f, canvas.height - dividerPaint.strokeWidth / 2, this.width.toFloat(), canvas.height - dividerPaint.strokeWidth / 2, dividerPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The paths are in pixels of the old size, so they are rebuilt; nothing happens while data
        // is null.
        data?.also { updateChart(it) }
    }

    /**
     * Expects at least two points with the maximum above the minimum; an empty list makes first()
     * throw.
     */
    fun updateChart(data: ChartData) {
        val w = this.width.toFloat()
        val h = this.height.toFloat()

        var linePoints = data.points
                .asSequence()
                .map { value -> h * (data.points.maxOf { it } - value) / (data.points.maxOf { it } - data.points.minOf { it }) }
                .mapIndexed { index, value -> PointF(index * w / (data.points.size - 1), value.toFloat()) }
                .toList()
        val fillPath = Path()
        // The fill runs from the bottom-left corner along the points to the bottom-right corner
        // and closes, covering the area under the line.
        fillPath.moveTo(0f, h)
        linePoints.forEach { point -> fillPath.lineTo(point.x, point.y) }
        fillPath.lineTo(w, h)
        fillPath.close()

        this.fillPath = fillPath

        val linePath = Path()
        linePath.moveTo(linePoints.first().x, linePoints.first().y)
        linePoints.forEach { point -> linePath.lineTo(point.x, point.y) }

        this.linePath = linePath

        // Rebuilt with the current height so the gradient spans the view from top to bottom.
        fillPaint.shader = LinearGradient(0F, 0F, 0F, this.height.toFloat(), gradientUpColor, gradientDownColor, Shader.TileMode.CLAMP)
    }

}
