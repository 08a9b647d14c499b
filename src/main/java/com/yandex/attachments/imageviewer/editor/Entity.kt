/*
 * Base class for editor entities. Each keeps a Position made of an offset, a scale and a rotation,
 * builds its transform matrix from it, and maps screen points back into its untransformed local
 * space for hit tests. Transform changes ask the attached EntitySurface to redraw. Alpha fades
 * that show drop-target feedback are animated through the abstract alpha property.
 */
package com.yandex.attachments.imageviewer.editor

import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF

abstract class Entity {
    var root: EntitySurface? = null
    var luggage: Any? = null
    /**
     * Scratch buffer that toLocalCoordinates reuses for Matrix.mapPoints.
     */
    internal val pointArr = floatArrayOf(0f, 0f)

    abstract val width: Float
    abstract val height: Float

    abstract fun draw(canvas: Canvas)

    /*
    coordinates parsed to system with translation=0, scale=1, angle=0
    */
    abstract fun getColor(x: Float, y: Float): Int

    abstract var alpha: Int

    open fun endMaybeDispose() {
        startAlphaAnimationTo(255)
    }

    open fun maybeDispose() {
        startAlphaAnimationTo(127)
    }

    internal var alphaAnimator: ObjectAnimator? = null


    /**
     * ObjectAnimator writes alpha through its setter. Any running fade is cancelled first so two
     * fades never overlap, and each new fade starts from the current alpha.
     */
    fun startAlphaAnimationTo(to: Int) {
        alphaAnimator?.cancel()
        alphaAnimator = ObjectAnimator.ofInt(this, "alpha", alpha, to)
        alphaAnimator?.apply {
            duration = 200L
            start()
        }
    }

    fun invalidate() = root?.invalidate()

    fun translate(dx: Float, dy: Float) = position.apply {
        x += dx
        y += dy
    }.run { invalidate() }

    fun scale(ds: Float) = position.apply {
        // The factor is capped so the scale never goes above Int.MAX_VALUE, and the result is
        // floored at 0.125. For example, scale 0.2 times 0.5 gives 0.1, which is stored as 0.125.
        scale = Math.min(ds, Int.MAX_VALUE / scale) * scale
        scale = Math.max(0.125f, scale)
    }.run { invalidate() }

    fun setScale(s: Float) = position.apply {
        scale = s
        scale = Math.max(0.125f, scale)
    }.run { invalidate() }

    fun rotate(da: Float) = position.apply {
        // Keeps the sign and wraps the magnitude below 360, so 350 + 20 gives 10 and -350 - 20
        // gives -10.
        val shouldBeAngle = rotate + da
        val signum = Math.signum(shouldBeAngle)
        rotate = signum * (Math.abs(shouldBeAngle) % 360)
    }.run { invalidate() }

    var position: Position = Position()
    fun resetTransformation() {
        position = Position()
        invalidate()
    }



    data class Position(var x: Float = 0f, var y: Float = 0f, var scale: Float = 1f, var rotate: Float = 0f)

    /**
     * Rotation and scale pivot on the entity's centre, and the offset is applied last;
     * toLocalCoordinates undoes these steps in reverse.
     */
    val transform: Matrix
        get() = Matrix().apply {
            postRotate(position.rotate, width / 2, height / 2)
            postScale(position.scale, position.scale, width / 2, height / 2)
            postTranslate(position.x, position.y)
        }


    fun toLocalCoordinates(point: PointF): PointF = pointArr.apply {
        this[0] = point.x
        this[1] = point.y
    }.also {
        // inverse of transform: undo translation, then scale, then rotation
        val invertTransform = Matrix().apply {
            postTranslate(-position.x, -position.y)
            postScale(1/position.scale, 1/position.scale, width / 2, height / 2)
            postRotate(-position.rotate, width / 2, height / 2)
        }
        invertTransform.mapPoints(it)
    }.run { PointF(pointArr[0], pointArr[1]) }

    /**
     * Inclusive at 0 and exclusive at width and height.
     */
    fun checkInside(point: PointF) = point.x >= 0f && point.x < width && point.y >= 0f && point.y < height
}
