/*
 * Turns a set of finger-drawn paths, each with its own paint, into one movable entity. The
 * constructor takes the union of all path bounds and shifts the paths so that union starts at (0,
 * 0), keeping the old corner in startX and startY. Width and height come from that union. Drawing
 * applies the entity transform to every path. Hit-testing renders the paths into a bitmap to read
 * the touched pixel, unless the drawing is small on screen.
 */
package com.yandex.attachments.imageviewer.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

class FingerPaintEntity(val paintings: List<Pair<ExportablePath, Paint>>) : Entity() {
    private val boundsRect = RectF()
    private val actualBounds = RectF()

    val startX: Float
    val startY: Float

    init {
        val tempRect = RectF()
        // A path with empty bounds only seeds the union while the union is still empty. For
        // example, bounds (100, 200, 300, 260) and (150, 180, 400, 220) unite to (100, 180, 400,
        // 260).
        paintings.forEach { (p, _) ->
            p.computeBounds(tempRect, false)
            val left = tempRect.left
            val top = tempRect.top
            val right = tempRect.right
            val bottom = tempRect.bottom
            if (boundsRect.isEmpty) {
                boundsRect.set(tempRect)
            } else {
                boundsRect.let {
                    it.left = Math.min(it.left, left)
                    it.top = Math.min(it.top, top)
                    it.right = Math.max(it.right, right)
                    it.bottom = Math.max(it.bottom, bottom)
                }
            }
        }
        startX = boundsRect.left
        startY = boundsRect.top
        // Offsets the given path objects themselves, so the caller's paths move too. Continuing
        // the example, startX 100 and startY 180 leave bounds of (0, 0, 300, 80).
        paintings.forEach { (p, _) -> p.offset(-startX, -startY) }
        boundsRect.offset(-startX, -startY)
    }

    var _alpha = 255
    /**
     * Setting alpha writes the value into every paint, so all paths fade together.
     */
    override var alpha: Int
        get() = _alpha
        set(a) {
            _alpha = a
            paintings.forEach { (_, paint) -> paint.alpha = a }
            invalidate()
        }

    override val height: Float
        get() = boundsRect.height()
    override val width: Float
        get() = boundsRect.width()

    /*
    coordinates parsed to system with translation=0, scale=1, angle=0
    */
    override fun getColor(x: Float, y: Float): Int {
        // Scales the bounds to their on-screen size. For example, 300 by 80 at scale 0.5 becomes
        // 150 by 40, and since 40 is at most 48, opaque white is returned, so any point inside the
        // bounds counts as a hit.
        val left = boundsRect.left * position.scale
        val top = boundsRect.top * position.scale
        val right = boundsRect.right * position.scale
        val bottom = boundsRect.bottom * position.scale
        actualBounds.set(left, top, right, bottom)
        if (Math.min(actualBounds.width(), actualBounds.height()) <= THRESHOLD_SIZE) {
            return Color.WHITE
        }

        // Otherwise the paths are drawn at scale 1 into a new bitmap the size of the bounds, the
        // pixel at the local point is read, and the bitmap is recycled on every call. EditorCanvas
        // calls checkInside before this.
        val image = Bitmap.createBitmap(boundsRect.width().toInt(), boundsRect.height().toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(image)
        paintings.forEach { (p, paint) ->
            canvas.drawPath(p, paint)
        }
        val pixel = image.getPixel(x.toInt(), y.toInt())
        image.recycle()
        return pixel
    }

    override fun draw(canvas: Canvas) {
        // setMatrix replaces the canvas matrix with the entity transform, and the saved state is
        // restored even if drawing throws.
        val saveCount = canvas.save()
        try {
            canvas.setMatrix(transform)
            paintings.forEach { (p, paint) ->
                canvas.drawPath(p, paint)
            }
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    private companion object {
        // Drawings thinner than this many pixels take touches anywhere inside their bounds.
        const val THRESHOLD_SIZE = 48f
    }
}
