package com.yandex.div.internal.widget.slider.shapes

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

/**
 * Draws one line of text centred on a point. Whoever sets [text] measures it too: [textRect] holds
 * its bounds, [halfTextWidth] and [halfTextHeight] half its advance and height.
 */
class TextDrawDelegate(@JvmField val textPaint: Paint) {
    @JvmField
    var text: String? = null

    @JvmField
    val textRect = Rect()

    @JvmField
    var halfTextWidth = 0f

    @JvmField
    var halfTextHeight = 0f

    fun draw(canvas: Canvas, centerX: Float, centerY: Float) {
        val text = text ?: return
        canvas.drawText(text, centerX - halfTextWidth, centerY + halfTextHeight, textPaint)
    }
}
