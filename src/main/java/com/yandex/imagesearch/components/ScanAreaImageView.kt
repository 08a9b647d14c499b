/*
 * Shows an image with an editable polygon on top: the area outside the polygon is dimmed, its
 * outline is stroked, and each vertex gets a round handle that can be dragged. Vertices in points
 * are relative to the image origin imageX/imageY. updatePaths turns them into the paths that
 * onDraw paints, so it must run again after points, the image bounds or the view size change.
 * onTouchEvent picks a vertex on down, moves it on each accepted move and calls updatePaths
 * itself. getScanArea hands the polygon out as fractions of imageW and imageH.
 */
package com.yandex.imagesearch.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.yandex.alicekit.core.utils.metrics
import com.yandex.yazeka.R
import com.yandex.imagesearch.crop.clampToSize
import kotlin.math.abs
import yads.TouchPointHelper

class ScanAreaImageView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {

    /**
     * The handle size is given in dp and scaled by display density to pixels.
     */
    private val handleRadius = 10f * metrics.density
    private val framePath = Path()
    private val backgroundPath = Path()

    private val framePaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = SquareCropImageView.FRAME_STROKE_WEIGHT.toFloat()
        color = resources.getColor(R.color.crop_view_apply_button_color)
        style = Paint.Style.STROKE
    }

    private val overlayPaint = Paint().apply {
        isAntiAlias = true
        color = 0x4C000000
        style = Paint.Style.FILL
    }

    var imageX: Int = 0

    var imageY: Int = 0

    var imageW: Int = 0

    var imageH: Int = 0

    /**
     * Must be assigned before drawing, touch handling or updatePaths once imageW is positive,
     * since they read it unchecked; updatePaths also needs at least one point.
     */
    lateinit var points: Array<Point>

    val touchHelper: TouchPointHelper = TouchPointHelper(this)

    // Wraps the index around, so that neighbours of the first and last vertices can be taken
    private fun Array<Point>.pointAt(i: Int): Point = this[(i + size) % size]

    fun getScanArea(): List<PointF> {
        val points = points
        val imageW = imageW
        val imageH = imageH
        if (imageW == 0 || imageH == 0) {
            return emptyList()
        }
        return points.map { point ->
            val xx = with(point) { x.coerceAtLeast(0) }
            val yy = with(point) { y.coerceAtLeast(0) }
            // A coordinate at or past the last pixel maps to exactly 1f, e.g. x = 99 or 120 with
            // imageW = 100 gives 1f. Other values go through clampToSize and are divided by the
            // size. The zero-size check above avoids dividing by zero.
            val px = if (xx >= (imageW - 1)) 1f else point.x.clampToSize(imageW).toFloat() / imageW
            val py = if (yy >= (imageH - 1)) 1f else point.y.clampToSize(imageH).toFloat() / imageH
            PointF(px, py)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (imageW <= 0) {
            return
        }

        // The overlay goes first so the frame stroke and handles stay on top of the dimming.
        canvas.drawPath(backgroundPath, overlayPaint)
        canvas.drawPath(framePath, framePaint)
        points.forEach { point ->
            canvas.drawCircle(
                imageX + point.x.toFloat(),
                imageY + point.y.toFloat(),
                handleRadius,
                framePaint
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (imageW <= 0) {
            return false
        }

        if (!isEnabled) {
            return false
        }

        with(touchHelper) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouch = Point(event.x.toInt() - imageX, event.y.toInt() - imageY)

                    // The loop does not break, so when several vertices are within threshold on
                    // both axes the highest index wins. If none match, index keeps its previous
                    // value.
                    for (i in points.indices) {
                        if (abs(points[i].x - lastTouch.x) <= threshold
                            && abs(points[i].y - lastTouch.y) <= threshold
                        ) {
                            index = i
                        }
                    }

                    if (index >= 0) {
                        // Stops the parent from intercepting the rest of this gesture while a
                        // vertex is held; this is released on up or cancel.
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (index < 0) {
                        return true
                    }

                    val dx = event.x.toInt() - imageX
                    val dy = event.y.toInt() - imageY
                    val p = Point(dx, dy)

                    // The vertex is moved by the finger's travel since lastTouch, then each axis
                    // goes through clampToSize.
                    val pointToSet = Point(
                        (points[index].x + p.x - lastTouch.x).clampToSize(imageW),
                        (points[index].y + p.y - lastTouch.y).clampToSize(imageH)
                    )

                    // Блок проверки того, что новая вершина при установке не пересекается со смежными ребрами.
                    val planned = Line(pointToSet, points[index])
                    val next = points.pointAt(index + 1)
                    val prev = points.pointAt(index - 1)
                    // Three edges are tested: the diagonal from prev to next and the two edges
                    // beyond the neighbours.
                    if (planned.intersects(prev, next)
                        || planned.intersects(next, points.pointAt(index + 2))
                        || planned.intersects(prev, points.pointAt(index - 2))
                    ) {
                        // Если новая вершина пересекается, не сохраняем ее и ждём следующий MOVE
                        return true
                    }

                    // lastTouch advances only on accepted moves, so after a rejected move the next
                    // one measures travel from the last accepted position.
                    lastTouch = p

                    points[index] = pointToSet
                    updatePaths()
                    invalidate()
                    return true
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    index = -1
                    parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }

        // Other actions, such as extra pointers, are not consumed.
        return false
    }

    fun updatePaths() {
        with(framePath) {
            reset()
            moveTo(imageX + points[0].x.toFloat(), imageY + points[0].y.toFloat())
            for (i in 1 until points.size) {
                lineTo(imageX + points[i].x.toFloat(), imageY + points[i].y.toFloat())
            }
            lineTo(imageX + points[0].x.toFloat(), imageY + points[0].y.toFloat())
        }

        with(backgroundPath) {
            reset()
            // The full view rectangle plus the polygon, with EVEN_ODD fill, leaves the inside of
            // the polygon unfilled, so only the outside is dimmed. This reads measuredWidth, so it
            // must be called after measurement.
            addRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), Path.Direction.CW)
            addPath(framePath)
            fillType = Path.FillType.EVEN_ODD
        }
    }
}
