/*
 * Draws its text turned 90 degrees counterclockwise, reading bottom to top. Measurement swaps the
 * width and height specs and results, and drawing rotates the canvas before rendering the text
 * layout.
 */
package com.yandex.feedback.dialog

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.withSave

public class RotatedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        // Keep the horizontal gravity and pin the text to the top.
        gravity = (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) or Gravity.TOP
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The specs are passed swapped so the text is laid out along the view's height, then the
        // measured result is swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        // The layout is drawn directly instead of through super.onDraw, so the paint's color and
        // state must be set here.
        paint.color = currentTextColor
        paint.drawableState = drawableState

        canvas.withSave {
            // Moving to the bottom edge and rotating by -90 makes the x-axis point upward, so text
            // runs from the bottom to the top.
            translate(0f, canvas.height.toFloat())
            rotate(-90f)

            translate(
                compoundPaddingLeft.toFloat(),
                extendedPaddingTop.toFloat()
            )

            layout?.draw(canvas)
        }
    }
}
