/*
 * Lets a TextDrawDelegate stand where a Drawable is expected, such as a slider thumb. Drawing
 * centres the text in the bounds, and the intrinsic size comes from the halves measured by whoever
 * set the text.
 */
package com.yandex.div.internal.widget.slider.shapes

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A drawable showing the text of [textDrawDelegate] in the middle of its bounds. */
class TextDrawable(@JvmField val textDrawDelegate: TextDrawDelegate) : Drawable() {

    override fun draw(canvas: Canvas) {
        textDrawDelegate.draw(canvas, bounds.exactCenterX(), bounds.exactCenterY())
    }

    /**
     * Both halves are 0 until the text is measured, and SliderView then falls back to its thumb
     * radius.
     */
    override fun getIntrinsicWidth(): Int = (textDrawDelegate.halfTextWidth * 2).toInt()

    override fun getIntrinsicHeight(): Int = (textDrawDelegate.halfTextHeight * 2).toInt()

    /**
     * Alpha and colour filter change the delegate's own paint, so every user of that paint sees
     * them.
     */
    override fun setAlpha(alpha: Int) {
        textDrawDelegate.textPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textDrawDelegate.textPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
