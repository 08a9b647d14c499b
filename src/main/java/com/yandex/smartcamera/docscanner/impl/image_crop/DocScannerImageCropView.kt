/*
 * Shows a bitmap with four draggable corner handles forming a closed outline, and reports the
 * adjusted corners back in bitmap pixel coordinates. Assigning points orders the corners, places a
 * square handle rect around each in the coordinates the bitmap is drawn in, rebuilds the outline,
 * and builds a union matrix that fits the outline plus the bitmap into the view. Touches are
 * mapped through the inverted union matrix to pick a handle; moves are accepted only while the
 * handle stays inside the union area, keeps a minimum distance from the other handles and every
 * corner passes the angle test. While a handle is held, a circular magnifier draws a scaled,
 * rotated piece of the bitmap near it.
 */
package com.yandex.smartcamera.docscanner.impl.image_crop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent

import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperPoints
import com.yandex.smartcamera.docscanner.impl.image_crop.DocScannerImageCropViewKt.pointsComparator
import com.yandex.smartcamera.docscanner.impl.DocScannerImageViewAbs
import com.yandex.yazeka.R

import java.util.Collections

import kotlin.math.min

class DocScannerImageCropView @JvmOverloads constructor(
    context: Context,
    attrs:   AttributeSet? = null,
    defStyle: Int = 0,
) : DocScannerImageViewAbs(context, attrs, defStyle) {

    var points: ImageDewarperPoints? = null
        set(value) {
            // Sorts with pointsComparator, then swaps so indices 0,1 ascend in x and 2,3 descend
            // in x, filling the topLeft, topRight, bottomRight, bottomLeft slots in order.
            // Example: sorted (50,10),(5,12),(0,90),(60,95) becomes (5,12),(50,10),(60,95),(0,90).
            field = value?.let {
                val result = mutableListOf(
                    it.topLeft,
                    it.topRight,
                    it.bottomRight,
                    it.bottomLeft,
                )
                result.sortWith(pointsComparator)
                if (result[0].x > result[1].x) {
                    Collections.swap(result, 0, 1)
                }
                if (result[2].x < result[3].x) {
                    Collections.swap(result, 2, 3)
                }
                ImageDewarperPoints(result[0], result[1], result[2], result[3])
            }
            // Runs for null too, which empties the handles and the outline.
            updateCropCorners()
            invalidate()
        }

    /**
     * Magnifier zoom, set in onBitmapMatrixUpdated: a bitmapScale below 1 is doubled and capped at
     * 1 (0.3 gives 0.6, 0.7 gives 1); 1 or more is kept.
     */
    private var cropBitmapScale = 1f
    private val cropCornerPoint = FloatArray(2)
    /**
     * How far the magnifier center sits from the held handle's center; the circle is drawn at
     * handle center minus this.
     */
    private val cropCirleOffset = PointF()
    private val cropCircleBounds = RectF()
    private val cropPaint: Paint
    private val cropCirclePath: Path = Path()
    private val cropCircleRadius: Float = resources.getDimensionPixelSize(R.dimen.smartcamera_doc_scanner_image_crop_circle_radius).toFloat()
    /**
     * Held handle's left/top at ACTION_DOWN; each move places the handle relative to this.
     */
    private val cropCornerOffset = PointF()
    private val cropCornerDrawRadius: Float = resources.getDimensionPixelSize(R.dimen.smartcamera_doc_scanner_image_crop_corner_draw_radius).toFloat()
    private val cropCornerTouchRadius: Float = resources.getDimensionPixelSize(R.dimen.smartcamera_doc_scanner_image_crop_corner_touch_radius).toFloat()
    /**
     * Adds the handle's draw radius and the magnifier radius to the gap, so by default the
     * magnifier clears the drawn handle.
     */
    private val cropCircleOffset: Float = resources.getDimensionPixelSize(R.dimen.smartcamera_doc_scanner_image_crop_circle_offset) + cropCircleRadius + cropCornerDrawRadius
    private val cropCornerMinDistance: Int = resources.getDimensionPixelSize(R.dimen.smartcamera_doc_scanner_image_crop_corner_min_distance)
    private val cropCircleCrossHalfSize: Float = resources.getDimensionPixelSize(R.dimen.smartcamera_doc_scanner_image_crop_circle_cross_half_size).toFloat()

    /**
     * Raw view coordinates of ACTION_DOWN, used to measure the total finger travel.
     */
    private val touchPoint = PointF()

    private val bitmapOffset = FloatArray(2)
    /**
     * Bounds of outline plus bitmapRect in pre-union coordinates; it is only recomputed in
     * updateCropCorners, so it stays fixed during a drag and limits where a handle center may go.
     */
    private val unionRect = RectF()
    private val unionPoint = FloatArray(2)
    /**
     * Maps unionRect into viewRect so handles lying outside the bitmap stay visible.
     */
    private val unionMatrix = Matrix()
    private val invertedUnionMatrix = Matrix()
    private val cropPath = Path()

    private val cropBitmapMatrix: Matrix = Matrix()

    // Crop variables
    private val cropCorner1 = RectF()
    /**
     * Each handle is a square of side twice cropCornerTouchRadius; its center is the corner
     * position and its extent is the touch area.
     */
    private val cropCorner2 = RectF()
    private val cropCorner3 = RectF()
    private val cropCorner4 = RectF()
    private var activeCropCorner: RectF? = null
    /**
     * The other three handles, checked for minimum distance when the matching handle moves.
     */
    private val oppositeCropCorners1 = listOf(cropCorner2, cropCorner3, cropCorner4)
    private val oppositeCropCorners2 = listOf(cropCorner1, cropCorner3, cropCorner4)
    private val oppositeCropCorners3 = listOf(cropCorner1, cropCorner2, cropCorner4)
    private val oppositeCropCorners4 = listOf(cropCorner1, cropCorner2, cropCorner3)

    init {
        cropPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimensionPixelSize(R.dimen.smartcamera_doc_scanner_image_crop_stroke_width).toFloat()
        }
    }

    /**
     * Until the handles are laid out all rects are empty and points is returned as is, which is
     * null when no points were set; otherwise handle centers are mapped back to bitmap pixels.
     */
    val resultPoints: ImageDewarperPoints?
        get() = when {
            cropCorner1.isEmpty
            && cropCorner2.isEmpty
            && cropCorner3.isEmpty
            && cropCorner4.isEmpty -> points
            else -> ImageDewarperPoints(
                getCropCornerPoint(cropCorner1),
                getCropCornerPoint(cropCorner2),
                getCropCornerPoint(cropCorner3),
                getCropCornerPoint(cropCorner4),
            )
        }

    /**
     * Canvas already carries unionMatrix from onBitmapPreDraw, so this draws in the same space as
     * the handle rects.
     */
    override fun onBitmapPostDraw(canvas: Canvas) {
        when {
            !cropPath.isEmpty -> {
                canvas.drawPath(cropPath, cropPaint)
                drawCropCorner(canvas, cropCorner1)
                drawCropCorner(canvas, cropCorner2)
                drawCropCorner(canvas, cropCorner3)
                drawCropCorner(canvas, cropCorner4)
            }
        }
        val bitmap = bitmap
        when {
            bitmap == null      -> return
            // The bounds are only filled while a handle is held and cleared on ACTION_UP or
            // ACTION_CANCEL, so they act as the magnifier's on/off flag.
            cropCircleBounds.isEmpty -> return
        }
        canvas.save()
        canvas.clipPath(cropCirclePath)
        // Combined with cropBitmapMatrix, the bitmap pixel under the handle lands at the crosshair
        // in the circle's center.
        canvas.translate(cropCircleBounds.centerX(), cropCircleBounds.centerY())
        // Fills the clipped circle so areas the bitmap doesn't cover show black.
        canvas.drawColor(Color.BLACK)
        canvas.drawBitmap(bitmap, cropBitmapMatrix, null)
        canvas.drawLine(-cropCircleCrossHalfSize, 0f, cropCircleCrossHalfSize, 0f, cropPaint)
        canvas.drawLine(0f, -cropCircleCrossHalfSize, 0f, cropCircleCrossHalfSize, cropPaint)
        canvas.drawCircle(
            0f,
            0f,
            cropCircleRadius - cropPaint.strokeWidth / 2,
            cropPaint
        )
        canvas.restore()
    }

    override fun onBitmapPreDraw(canvas: Canvas) {
        canvas.concat(unionMatrix)
    }

    override fun onBitmapMatrixUpdated() {
        cropBitmapScale = if (bitmapScale < 1f) min(bitmapScale * 2, 1f) else bitmapScale
        updateCropCorners()
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The super result is ignored and true is always returned, so the view keeps getting the
        // whole gesture.
        super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                unionPoint[0] = event.x
                unionPoint[1] = event.y
                touchPoint.set(event.x, event.y)
                // Undoes the union fit so the touch can be tested against the handle rects.
                invertedUnionMatrix.mapPoints(unionPoint)
                activeCropCorner = when {
                    cropCorner1.contains(unionPoint[0], unionPoint[1]) -> cropCorner1
                    cropCorner2.contains(unionPoint[0], unionPoint[1]) -> cropCorner2
                    cropCorner3.contains(unionPoint[0], unionPoint[1]) -> cropCorner3
                    cropCorner4.contains(unionPoint[0], unionPoint[1]) -> cropCorner4
                    else -> null
                }
                val activeCropCorner = activeCropCorner
                if (activeCropCorner != null) {
                    cropCornerOffset.set(activeCropCorner.left, activeCropCorner.top)
                    updateCropCirclePath(activeCropCorner)
                }
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                val activeCropCorner = activeCropCorner
                if (activeCropCorner != null) {
                    val dx = event.x - touchPoint.x
                    val dy = event.y - touchPoint.y
                    val oldTop = activeCropCorner.top
                    val oldLeft = activeCropCorner.left
                    // Uses the total travel since ACTION_DOWN, not the step since the last event,
                    // so a rejected move leaves no drift.
                    activeCropCorner.offsetTo(cropCornerOffset.x + dx, cropCornerOffset.y + dy)

                    val centerX = activeCropCorner.centerX()
                    val centerY = activeCropCorner.centerY()
                    var updatePoints = false
                    if (unionRect.contains(centerX, centerY)) {
                        val oppositeCorners = when (activeCropCorner) {
                            cropCorner1 -> oppositeCropCorners1
                            cropCorner2 -> oppositeCropCorners2
                            cropCorner3 -> oppositeCropCorners3
                            cropCorner4 -> oppositeCropCorners4
                            else -> emptyList()
                        }
                        // Example with a minimum of 100: centers (0,0) and (60,80) are exactly 100
                        // apart and pass.
                        updatePoints = oppositeCorners.all { oppositeCorner ->
                            Math.hypot(
                                (centerX - oppositeCorner.centerX()).toDouble(),
                                (centerY - oppositeCorner.centerY()).toDouble()
                            ).toFloat() >= cropCornerMinDistance
                        }
                    }

                    // Each corner is tested with its two neighbours, in the outline order 1, 2, 3,
                    // 4.
                    if (updatePoints
                        && isValidCropCornersAngle(cropCorner1, cropCorner4, cropCorner2)
                        && isValidCropCornersAngle(cropCorner2, cropCorner1, cropCorner3)
                        && isValidCropCornersAngle(cropCorner3, cropCorner2, cropCorner4)
                        && isValidCropCornersAngle(cropCorner4, cropCorner3, cropCorner1)
                    ) {
                        updateCropPath()
                        updateCropCirclePath(activeCropCorner)
                        invalidate()
                    } else {
                        // Restores the pre-move position; outline and magnifier keep their last
                        // accepted state.
                        activeCropCorner.offsetTo(oldLeft, oldTop)
                        invalidate()
                    }
                } else {
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            -> {
                // Clearing cropCircleBounds hides the magnifier on the next draw.
                touchPoint.set(0f, 0f)
                cropCornerOffset.set(0f, 0f)
                cropCircleBounds.setEmpty()
                activeCropCorner = null
                invalidate()
            }
        }
        return true
    }

    private fun drawCropCorner(canvas: Canvas, cropCorner: RectF) {
        canvas.drawCircle(
            cropCorner.centerX(),
            cropCorner.centerY(),
            cropCornerDrawRadius,
            cropPaint
        )
    }

    /**
     * The magnifier sits above the handle by default. If its top would pass unionRect.top, it
     * shifts sideways by cropCircleOffset (left when touchX exceeds half of unionRect's width) and
     * down so its top meets unionRect.top. Example: touchY 50, radius 40, offset 100, top 0 gives
     * circleOffsetY -90, y offset 10 and center y 40. Otherwise a left or right overflow shifts it
     * back inside.
     */
    private fun updateCropCirclePath(cropCorner: RectF) {
        val touchX = cropCorner.centerX()
        val touchY = cropCorner.centerY()
        val circleOffsetY = touchY - cropCircleRadius - cropCircleOffset
        val circleOffsetXLeft = touchX - cropCircleRadius
        val circleOffsetXRight = touchX + cropCircleRadius
        val cropX = when {
            circleOffsetY < unionRect.top       -> when {
                touchX > unionRect.width() / 2  -> cropCircleOffset
                else                            -> -cropCircleOffset
            }
            circleOffsetXLeft < unionRect.left  -> circleOffsetXLeft - unionRect.left
            circleOffsetXRight > unionRect.right -> circleOffsetXRight - unionRect.right
            else                                -> 0f
        }
        cropCirleOffset.x = cropX
        cropCirleOffset.y = when {
            circleOffsetY > unionRect.top   -> cropCircleOffset
            else                            -> circleOffsetY - unionRect.top + cropCircleOffset
        }

        cropCirclePath.rewind()
        cropCirclePath.addCircle(
            touchX - cropCirleOffset.x,
            touchY - cropCirleOffset.y,
            cropCircleRadius,
            Path.Direction.CW,
        )
        // Bounds give onBitmapPostDraw the circle center and mark the magnifier as shown.
        cropCirclePath.computeBounds(cropCircleBounds, false)

        bitmapOffset[0] = touchX
        bitmapOffset[1] = touchY
        // Converts the handle center to bitmap pixels, which cropBitmapMatrix then moves to the
        // origin, rotates by angle and scales by cropBitmapScale.
        invertedBitmapMatrix.mapPoints(bitmapOffset)
        cropBitmapMatrix.reset()
        cropBitmapMatrix.postTranslate(-bitmapOffset[0], -bitmapOffset[1])
        cropBitmapMatrix.postRotate(angle.toFloat())
        cropBitmapMatrix.postScale(cropBitmapScale, cropBitmapScale)
    }

    /**
     * Rebuilds handles from points; with null points it clears the outline and leaves unionRect
     * and the union matrices as they were.
     */
    private fun updateCropCorners() {
        cropCorner1.setEmpty()
        cropCorner2.setEmpty()
        cropCorner3.setEmpty()
        cropCorner4.setEmpty()
        val points = points ?: run {
            updateCropPath()
            return
        }
        cropCorner1.offset(points.topLeft.x.toFloat(), points.topLeft.y.toFloat())
        cropCorner2.offset(points.topRight.x.toFloat(), points.topRight.y.toFloat())
        cropCorner3.offset(points.bottomRight.x.toFloat(), points.bottomRight.y.toFloat())
        cropCorner4.offset(points.bottomLeft.x.toFloat(), points.bottomLeft.y.toFloat())

        // Handles start as zero-size rects at bitmap-pixel corners and are mapped into drawn
        // coordinates before being grown to touch size.
        bitmapMatrix.mapRect(cropCorner1)
        bitmapMatrix.mapRect(cropCorner2)
        bitmapMatrix.mapRect(cropCorner3)
        bitmapMatrix.mapRect(cropCorner4)
        cropCorner1.inset(-cropCornerTouchRadius, -cropCornerTouchRadius)
        cropCorner2.inset(-cropCornerTouchRadius, -cropCornerTouchRadius)
        cropCorner3.inset(-cropCornerTouchRadius, -cropCornerTouchRadius)
        cropCorner4.inset(-cropCornerTouchRadius, -cropCornerTouchRadius)

        updateCropPath()

        // Exact bounds of the outline; the union with bitmapRect keeps the whole image in the fit
        // as well.
        cropPath.computeBounds(unionRect, true)
        unionRect.union(bitmapRect)
        unionMatrix.reset()
        // CENTER keeps the aspect ratio and centers the fitted area in the view.
        unionMatrix.setRectToRect(unionRect, viewRect, Matrix.ScaleToFit.CENTER)
        unionMatrix.invert(invertedUnionMatrix)
    }

    /**
     * Shares the cropCornerPoint scratch array; toInt truncates toward zero, so 12.9 becomes 12.
     */
    private fun getCropCornerPoint(cropCorner: RectF): Point {
        cropCornerPoint[0] = cropCorner.centerX()
        cropCornerPoint[1] = cropCorner.centerY()
        invertedBitmapMatrix.mapPoints(cropCornerPoint)
        return Point(cropCornerPoint[0].toInt(), cropCornerPoint[1].toInt())
    }

    /**
     * Closed outline through the handle centers in order 1, 2, 3, 4, the same order as topLeft,
     * topRight, bottomRight, bottomLeft.
     */
    private fun updateCropPath() {
        cropPath.rewind()
        cropPath.moveTo(cropCorner1.centerX(), cropCorner1.centerY())
        cropPath.lineTo(cropCorner2.centerX(), cropCorner2.centerY())
        cropPath.lineTo(cropCorner3.centerX(), cropCorner3.centerY())
        cropPath.lineTo(cropCorner4.centerX(), cropCorner4.centerY())
        cropPath.close()
    }

    companion object {

        /**
         * Takes the direction from origin to cornerA minus the direction to cornerB in degrees,
         * wraps negatives into 0 to 360, and accepts 140 or less. Example in screen coordinates:
         * origin (0,0), A (0,100), B (100,0) gives 90 and passes; swapping A and B gives -90,
         * wrapped to 270, which fails, so reversed corner order is rejected as well as wide
         * angles.
         */
        private fun isValidCropCornersAngle(origin: RectF, cornerA: RectF, cornerB: RectF): Boolean {
            val originX = origin.centerX()
            val originY = origin.centerY()
            val dx1 = cornerA.centerX() - originX
            val dy1 = cornerA.centerY() - originY
            val dx2 = cornerB.centerX() - originX
            val dy2 = cornerB.centerY() - originY
            val angle = (Math.atan2(dy1.toDouble(), dx1.toDouble()).toFloat()
                    - Math.atan2(dy2.toDouble(), dx2.toDouble()).toFloat()) * 180 / Math.PI
            val angle2 = if (angle < 0) angle + 360 else angle
            return angle2 <= 140
        }
    }
}
