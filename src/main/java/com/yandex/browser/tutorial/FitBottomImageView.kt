/*
 * Draws the image at one uniform scale that fits wholly inside the view, then offsets it so it is
 * centred across the width and flush with the bottom edge. onDraw rebuilds a single reused Matrix
 * on each pass and hands it to the base ImageView drawing, which applies imageMatrix only because
 * the scale type is set to MATRIX at construction.
 */
package com.yandex.browser.tutorial

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.min

/**
 * Scales the drawable to fit the view, centred horizontally and aligned to the bottom edge.
 */
internal class FitBottomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val matrix = Matrix()

    init {
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun onDraw(canvas: Canvas) {
        val drawable = drawable
        if (drawable == null) {
            super.onDraw(canvas)
            return
        }
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val drawableWidth = drawable.intrinsicWidth.toFloat()
        val drawableHeight = drawable.intrinsicHeight.toFloat()
        // A missing or zero intrinsic size would make the ratios below infinite, so the default
        // drawing is used instead.
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            super.onDraw(canvas)
            return
        }
        // The smaller ratio keeps both sides inside the view; a 200×100 view with a 100×100
        // drawable gives min(2, 1) = 1, a 50 px left offset and no vertical offset.
        val scale = min(viewWidth / drawableWidth, viewHeight / drawableHeight)
        matrix.apply {
            setScale(scale, scale)
            postTranslate(
                (viewWidth - drawableWidth * scale) / 2,
                viewHeight - drawableHeight * scale
            )
        }
        imageMatrix = matrix
        super.onDraw(canvas)
    }
}
