/*
 * Draws a stroked arc whose sweep is set by angle, inside a square the size of a controls button.
 */
package com.yandex.imagesearch.preview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.yandex.alicekit.core.utils.metrics
import com.yandex.yazeka.R

class AutoShotCircleView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = metrics.density * 2
        color = resources.getColor(R.color.auto_shot_button_color_enabled)
    }
    private val rect = RectF().apply {
        // The inset is half the stroke width because the stroke is centred on the rect edge, so
        // this keeps the outer half inside the square.
        val indentFromMargin = (paint.strokeWidth / 2)
        val size = resources.getDimension(R.dimen.controls_buttons_size)
        left = indentFromMargin
        top = indentFromMargin
        right = size - indentFromMargin
        bottom = size - indentFromMargin
    }

    /**
     * The sweep is in degrees, starting at 0. Setting it does not redraw the view.
     */
    var angle: Float = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(rect, 0f, angle, false, paint)
    }
}
