/*
 * Draws a bitmap through the entity transform with an antialiased paint whose alpha is the
 * entity's alpha, and takes size and sampled color straight from the bitmap at truncated
 * coordinates.
 */
package com.yandex.attachments.imageviewer.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

internal open class SpriteEntity(var sprite: Bitmap) : Entity() {

    val paint = Paint().apply {
        isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        canvas.drawBitmap(sprite, transform, paint)
    }

    override var alpha: Int
        get() = paint.alpha
        set(a) {
            paint.alpha = a
            invalidate()
        }

    override val width get() = sprite.width.toFloat()

    override val height get() = sprite.height.toFloat()

    override fun getColor(x: Float, y: Float) = sprite.getPixel(x.toInt(), y.toInt())
}
