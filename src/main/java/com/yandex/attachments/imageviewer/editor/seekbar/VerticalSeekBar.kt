/*
 * Reuses a horizontal seek bar by swapping width and height wherever it measures and lays out, and
 * by rotating the canvas a quarter turn before drawing. Touches set progress from the finger's
 * height instead.
 */
package com.yandex.attachments.imageviewer.editor.seekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/** A seek bar laid out and dragged upright: the bottom end is 0, the top end is max. */
class VerticalSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatSeekBar(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring with the specs swapped and then swapping the result back gives the track the
        // view's height as its length.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The superclass lays out its track and thumb for the swapped size, along the upright
        // axis.
        super.onSizeChanged(h, w, oldh, oldw)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.rotate(-90f)
        // After the -90° rotation the drawing would lie above the view. Shifting it by the height
        // brings it back inside, with the start at the bottom.
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A zero height would divide by zero below.
        if (!isEnabled || height == 0) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // With height 200 and y 50, the fraction is 0.75 and max 100 gives progress 75. A
                // finger past either end is held at 0 or max.
                val fraction = (1f - event.y / height).coerceIn(0f, 1f)
                progress = (fraction * max).toInt()
                // Reruns the swapped layout so the thumb is placed for the new progress.
                onSizeChanged(width, height, 0, 0)
            }
        }
        return true
    }
}
