/*
 * Abstract view that draws one bitmap scaled to fit its bounds and rotated by angle about the view
 * centre, with an opacity and a margin taken off the width. Each property setter and each
 * non-empty size change rebuilds bitmapMatrix, its inverse and bitmapRect, then calls
 * onBitmapMatrixUpdated. onDraw wraps drawBitmap in the pre-draw and post-draw hooks.
 * ANGLE_PROPERTY lets a property animation drive the rotation.
 */
package com.yandex.smartcamera.docscanner.impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Property
import android.view.View

import kotlin.math.abs
import kotlin.math.min

import ru.yandex.mt.core.Destroyable
import ru.yandex.mt.views.ViewLayoutObserver

abstract class DocScannerImageViewAbs @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0

) : View(context, attrs, defStyle), Destroyable {

    protected val bitmapPaint = Paint()
    protected val viewRect = RectF()
    protected val bitmapRect = RectF()
    /**
     * The scale last applied by updateBitmapMatrix, or 1 when there is no bitmap.
     */
    protected var bitmapScale = 1f
    protected val bitmapMatrix = Matrix()
    /**
     * Maps view coordinates back to bitmap coordinates, and is reset to identity when there is no
     * bitmap.
     */
    protected val invertedBitmapMatrix = Matrix()

    var bitmap: Bitmap? = null
        set(value) {
            field = value
            updateBitmapMatrix()
        }

    var opacity = 1.0f
        set(value) {
            field = value.coerceIn(0.0f, 1.0f)
            // The value is clamped first, so 0.5 gives alpha 127 and 1.5 gives alpha 255.
            bitmapPaint.alpha = (field * 255).toInt()
            updateBitmapMatrix()
        }

    var angle = 0
        set(value) {
            // Kotlin's % keeps the sign, so 450 becomes 90 and -450 becomes -90.
            field = value % 360
            updateBitmapMatrix()
        }

    /**
     * This margin is subtracted from the view width only, never from the height, when the bitmap
     * is fitted.
     */
    var marginWidth: Int = 0
        set(value) {
            field = value
            updateBitmapMatrix()
        }

    protected abstract fun onBitmapMatrixUpdated()
    protected abstract fun onBitmapPreDraw(canvas: Canvas)
    protected abstract fun onBitmapPostDraw(canvas: Canvas)

    override fun destroy() {
        // Going through the setter also resets the matrices and bitmapRect and notifies the
        // subclass.
        bitmap = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers a callback that invalidates the view whenever ViewLayoutObserver reports. The
        // property setters above don't invalidate on their own.
        ViewLayoutObserver.observe(this) { _, _ -> invalidate() }
    }

    override fun onDraw(canvas: Canvas) {
        // With no bitmap, nothing is drawn and neither hook runs.
        val bitmap = bitmap ?: return
        onBitmapPreDraw(canvas)
        canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint)
        onBitmapPostDraw(canvas)
    }

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)
        if (width > 0 && height > 0) {
            updateBitmapMatrix()
        }
    }

    protected fun updateBitmapMatrix() {
        val viewWidth = width
        val viewHeight = height

        // Before layout the size is 0, so setter calls stop here. onSizeChanged rebuilds the
        // matrix once the view has a real size.
        if (viewWidth <= 0 || viewHeight <= 0) return

        viewRect[0f, 0f, viewWidth.toFloat()] = viewHeight.toFloat()

        val bitmap = bitmap
        val bitmapWidth = bitmap?.getWidth() ?: 0
        val bitmapHeight = bitmap?.getHeight() ?: 0

        val inverseMatrix = invertedBitmapMatrix
        val matrix = bitmapMatrix
        val rect = bitmapRect

        if (bitmapWidth != 0 && bitmapHeight != 0) {
            rect.set(0f, 0f, bitmapWidth.toFloat(), bitmapHeight.toFloat())

            // Folds the angle into one half turn, so -270 becomes 90. progress is the fraction of
            // the way through the current quarter turn.
            val angle = abs(angle) % 180
            val progress = (angle % 90).toFloat() / 90
            // These are the fit scales for the bitmap upright and turned a quarter. For a 1000x500
            // view, a 200x100 bitmap and no margin, the upright scale is 5 and the turned scale is
            // 2.5.
            val fitHorizontalScale =
                min((viewWidth - marginWidth) / bitmapWidth.toFloat(), viewHeight / bitmapHeight.toFloat())
            val fitVerticalScale =
                min((viewWidth - marginWidth) / bitmapHeight.toFloat(), viewHeight / bitmapWidth.toFloat())

            // Interpolate between the upright and the rotated fit while turning
            bitmapScale = if (angle >= 0 && angle < 90) {
                // In that example the scale is 3.75 at 45°, 2.5 at 90° and 3.75 again at 135°. It
                // changes smoothly as the bitmap turns instead of jumping at each quarter.
                fitHorizontalScale + (fitVerticalScale - fitHorizontalScale) * progress
            } else {
                fitVerticalScale + (fitHorizontalScale - fitVerticalScale) * progress
            }

            // The bitmap is scaled, centred, then rotated about the view centre, which is also the
            // bitmap's centre. mapRect then turns bitmapRect into the rotated bitmap's
            // axis-aligned bounds in view coordinates.
            matrix.reset()
            matrix.postScale(bitmapScale, bitmapScale)
            matrix.postTranslate(
                (viewWidth - bitmapWidth * bitmapScale) / 2,
                (viewHeight - bitmapHeight * bitmapScale) / 2
            )
            matrix.postRotate(this.angle.toFloat(), viewWidth.toFloat() / 2, viewHeight.toFloat() / 2)
            matrix.mapRect(rect)
            matrix.invert(inverseMatrix)

            onBitmapMatrixUpdated()
        } else {
            // Subclasses are still notified, with an empty rect and identity matrices.
            rect.setEmpty()

            bitmapScale = 1f
            matrix.reset()
            inverseMatrix.reset()

            onBitmapMatrixUpdated()
        }
    }

    companion object {

        /**
         * Lets an ObjectAnimator animate angle. Each set goes through the setter, so the matrix is
         * rebuilt on every update.
         */
        @JvmField
        val ANGLE_PROPERTY: Property<DocScannerImageViewAbs, Int> =
            object : Property<DocScannerImageViewAbs, Int>(Int::class.java, "angle") {
                override fun get(view: DocScannerImageViewAbs): Int = view.angle

                override fun set(view: DocScannerImageViewAbs, value: Int) {
                    view.angle = value
                }
            }
    }
}
