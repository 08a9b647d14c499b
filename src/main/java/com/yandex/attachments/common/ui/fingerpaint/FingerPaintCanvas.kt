/*
 * Draws finger strokes: touch events build a smoothed live stroke in path, and when a touch ends a
 * copy of it, with a copy of the current paint, is added to the observers' controllers' painting
 * stacks. onDraw paints every observer's stored strokes, then the live stroke, then a black mask
 * outside frameRect. setPen sets colour, width and eraser mode on the shared paint that the live
 * stroke uses.
 */
package com.yandex.attachments.common.ui.fingerpaint

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.yandex.alicekit.core.base.ObserverList
import com.yandex.attachments.imageviewer.editor.ExportablePath

import kotlin.math.abs

class FingerPaintCanvas @JvmOverloads constructor(
    val ctx: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : View(ctx, attrs, defStyleAttr) {

    /**
     * A move smaller than this slop on both axes is not added to the stroke.
     */
    private val touchTolerance = ViewConfiguration.get(context).scaledTouchSlop
    private var currentX = 0f
    private var currentY = 0f

    private val paint: Paint
    private val frameRect = RectF()
    private val framePaint: Paint
    internal val path: ExportablePath

    internal val observers = ObserverList<FingerPaintObserver>()

    /**
     * Stacking order: each observer's strokes in list order, oldest first, then the live stroke,
     * then the frame mask on top.
     */
    protected override fun onDraw(canvas: Canvas) {
        for (fingerPainObserver in observers) {
            val controller = fingerPainObserver.controller
            val paintingStack = controller.paintingStack
            for ((first, second) in paintingStack) {
                canvas.drawPath(first, second)
            }
        }

        canvas.drawPath(path, paint)

        // Top and bottom rects span the full width, left and right only the band between t and b;
        // with a zero RectF the bottom rect alone fills the whole view.
        val l = frameRect.left
        val t = frameRect.top
        val r = frameRect.right
        val b = frameRect.bottom

        // left part
        canvas.drawRect(0f, t, l, b, framePaint)
        // top part
        canvas.drawRect(0f, 0f, width.toFloat(), t, framePaint)
        // right part
        canvas.drawRect(r, t, width.toFloat(), b, framePaint)
        // bottom part
        canvas.drawRect(0f, b, width.toFloat(), height.toFloat(), framePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                path.reset()
                path.moveTo(x, y)
                currentX = x
                currentY = y
                invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(currentX - x)
                val dy = abs(currentY - y)
                // With slop 8 and last point (0,0), a move to (5,3) is skipped and small moves add
                // up; a move to (10,4) adds quadTo(0,0,5,2), ending at the midpoint.
                if (dx >= touchTolerance || dy >= touchTolerance) {
                    path.quadTo(currentX, currentY, (x + currentX) / 2f, (y + currentY) / 2f)
                    currentX = x
                    currentY = y
                }
                invalidate()
                return true
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // Ends the stroke at the last accepted point; a cancel is stored the same way as a
                // lift.
                path.lineTo(currentX, currentY)
                for (fingerPainObserver in observers) {
                    // Each observer gets its own path copy and Paint copy, so later path resets
                    // and setPen calls leave stored strokes unchanged.
                    val path = saveFingerPath(path)
                    val pen = fingerPainObserver.controller.pen
                    val paintingStack = fingerPainObserver.controller.paintingStack
                    // An eraser stroke is dropped while the stack holds nothing to erase.
                    if (pen.eraser && paintingStack.isEmpty()) {
                        continue
                    }
                    paintingStack.add(Pair(path, Paint(paint)))
                    val view = fingerPainObserver.controller.view
                    view.path.reset()
                    view.invalidate()
                }

                invalidate()
                return true
            }
        }
        return true
    }

    /**
     * Replays each recorded action of src onto a fresh path, giving an independent copy.
     */
    private fun saveFingerPath(src: ExportablePath): ExportablePath {
        val dst = ExportablePath()
        dst.reset()

        src.actions.forEach {
            it.applyTo(dst)
        }

        return dst
    }

    fun setFrameRect(rect: RectF) {
        frameRect.set(rect)
    }

    fun setPen(pen: Pen) {
        val w = pen.lineWidth
        val paint = paint
        paint.strokeWidth = w
        paint.color = pen.lineColor
        if (pen.eraser) {
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        } else {
            paint.xfermode = null
        }
    }

    init {
        // An offscreen layer lets CLEAR eraser strokes wipe only this view's pixels.
        setLayerType(LAYER_TYPE_HARDWARE, null)

        path = ExportablePath()

        paint = Paint(Paint.DITHER_FLAG or Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND

        framePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        framePaint.style = Paint.Style.FILL
        framePaint.color = Color.BLACK
    }
}
