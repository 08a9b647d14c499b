/*
 * Fades the image edges with two vertical gradients, each painted over the whole view. The top
 * gradient runs from the fade color at y 0 to transparent at a fixed height and is built once. The
 * bottom gradient depends on the view height, so onSizeChanged rebuilds it.
 */
package com.yandex.smartcamera.docscanner.impl.image_fade

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.yandex.yazeka.R

internal class DocScannerImageFadeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val fadeColor = ContextCompat.getColor(context, R.color.smartcamera_doc_scanner_image_fade_color)

    private val topPaint: Paint = Paint().apply {
        shader = LinearGradient(
            0f,
            0f,
            0f,
            resources.getDimensionPixelSize(R.dimen.smartcamera_doc_scanner_image_fade_top_size).toFloat(),
            fadeColor,
            0,
            Shader.TileMode.CLAMP
        )
    }

    private val bottomSize = resources.getDimensionPixelSize(R.dimen.smartcamera_doc_scanner_image_fade_bottom_size).toFloat()

    private val bottomPaint: Paint = Paint()

    override fun onDraw(canvas: Canvas) {
        // With CLAMP, the transparent end colour extends past each gradient, so only the edge
        // bands are tinted.
        canvas.drawPaint(topPaint)
        canvas.drawPaint(bottomPaint)
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Skips zero sizes, which leave the previous bottom shader in place.
        if (w > 0 && h > 0) {
            // Example: with h 1000 and bottomSize 200, the colour is full at y 1000 and
            // transparent at y 800 and above; x stays constant, so the gradient is purely
            // vertical.
            bottomPaint.shader = LinearGradient(
                h.toFloat(),
                h.toFloat(),
                h.toFloat(),
                h.toFloat() - bottomSize,
                fadeColor,
                0,
                Shader.TileMode.CLAMP
            )
        }
    }

}
