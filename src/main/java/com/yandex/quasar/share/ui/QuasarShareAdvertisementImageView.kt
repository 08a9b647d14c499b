/*
 * Draws a bundled image as a rounded rectangle filled by a bitmap shader; the image is decoded and
 * scaled once, at construction. The view's width is still 0 while it is constructed, so onDraw
 * sets the rectangle's right edge and shifts the shader whenever the width differs from the cached
 * currentViewWidth.
 */
package com.yandex.quasar.share.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.yandex.alicekit.core.utils.dp
import com.yandex.alicekit.core.utils.dpF
import com.yandex.yazeka.R

import kotlin.math.min

class QuasarShareAdvertisementImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Pixel width for the current density, and the widest the image is ever drawn.
     */
    val imageWidth = dp(454)
    val cornerRadius = dpF(12F)
    val paint: Paint
    val rect: RectF
    val shaderMatrix = Matrix()
    var currentViewWidth = 0
    var displayedImageWidth = 0

    init {
        val image = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(resources, R.drawable.quasar_share_advertisement_image),
            imageWidth,
            dp(255),
            true,
        )
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        // The height stays at the scaled image height; right starts at 0 and is set in onDraw.
        rect = RectF(0F, 0F, width.toFloat(), image.height.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (currentViewWidth != width) {
            // Example: imageWidth 454 and width 600 give 454 and a shift of 146, and CLAMP fills
            // the left gap with the image's edge pixels; width 300 gives 300 and no shift, and the
            // rectangle cuts off the image's right part.
            displayedImageWidth = min(width, imageWidth)
            // Keeps the image aligned to the right edge when the view is wider than the image
            paint.shader.setLocalMatrix(shaderMatrix.apply { setTranslate((width - displayedImageWidth).toFloat(), 0F) })
            currentViewWidth = width
            rect.apply { right = width.toFloat() }
        }

        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }
}
