/*
 * Paints a RenderDecoratorTextView's text with a horizontal linear gradient that spans only the
 * width of the first laid-out line. afterSetText saves the view's text size and gravity, then
 * switches to the promo dimension size and right, vertically centred gravity. onDetach puts the
 * saved values back. Size changes and new text drop the cached shader, and onDraw rebuilds it
 * lazily and installs it on the view's paint before the text is drawn.
 */
package com.yandex.browser.omnibar.bars.address.view

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.TypedValue
import android.view.Gravity

import com.yandex.yazeka.R

internal class GradientNotificationRenderDecorator(
    val gradientColors: IntArray
) : RenderDecoratorTextView.Decorator {

    /**
     * Cached shader. Null means the next onDraw must rebuild it.
     */
    var gradientShader: LinearGradient? = null
    val oldClipRect: Rect = Rect()
    val textRect: RectF = RectF()
    val clipRect: Rect = Rect()
    var oldTextSize = 0f
    var gradientTextSize = 0f
    var oldGravity = 0

    override fun onSizeChanged(view: RenderDecoratorTextView) {
        gradientShader = null
        view.paint.shader = null
    }

    override fun onDraw(view: RenderDecoratorTextView, canvas: Canvas) {
        canvas.getClipBounds(clipRect)
        // Rebuilds only when the shader was cleared or the canvas clip differs from oldClipRect.
        if (gradientShader == null || oldClipRect != clipRect) {
            val layout = view.layout
            // With no layout yet, no width can be measured, so nothing is built and the paint
            // keeps its current shader.
            if (layout != null) {
                if (view.gravity == Gravity.CENTER) {
                    // Only the first line is measured. For example, a width of 300 and a line
                    // width of 100 give a padding of 100 and a span from 100 to 200.
                    val textWidth = layout.getLineWidth(0)
                    val padding = (view.width - textWidth) / 2
                    textRect.set(
                        padding,
                        0f,
                        view.width - padding,
                        view.height.toFloat()
                    )
                } else {
                    // For other gravities the span starts after the compound start padding and is
                    // as wide as the first line.
                    textRect.set(
                        view.compoundPaddingStart.toFloat(),
                        0f,
                        view.compoundPaddingStart.toFloat() + layout.getLineWidth(0),
                        view.height.toFloat()
                    )
                }
                // Moves the span into the canvas clip coordinates.
                textRect.offset(clipRect.left.toFloat(), clipRect.top.toFloat())
                // CLAMP makes pixels outside the span take the first or last colour. Null
                // positions spread the colours evenly.
                gradientShader = LinearGradient(
                    textRect.left, 0f, textRect.right, 0f,
                    gradientColors, null, Shader.TileMode.CLAMP
                )
            }
        }
        // This must run before the text is drawn, which is why RenderDecoratorTextView calls it
        // ahead of super.onDraw.
        gradientShader?.also {
            view.paint.shader = it
        }
    }

    override fun afterSetText(view: RenderDecoratorTextView) {
        gradientShader = null
        view.paint.shader = null
        gradientTextSize = view.context.resources.getDimensionPixelSize(R.dimen.bro_omnibox_tray_promo_text_size).toFloat()
        oldTextSize = view.textSize
        oldGravity = view.gravity
        // Pixel units are used because getDimensionPixelSize already returns a resolved pixel
        // size.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, gradientTextSize)
        view.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
    }

    override fun onDetach(view: RenderDecoratorTextView) {
        gradientShader = null
        view.paint.shader = null
        // Padding is reset to zero, not restored to an earlier value.
        view.setPadding(0, 0, 0, 0)
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, oldTextSize)
        view.gravity = oldGravity
    }
}
