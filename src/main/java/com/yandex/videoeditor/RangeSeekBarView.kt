package com.yandex.videoeditor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The trim screen's range bar: two thumbs, start and end, each [Thumb.mWidthBitmap] wide. A thumb's
 * position runs from 0 to the width left once both thumbs are taken off, the span the timeline
 * covers, and its value is that position in percent.
 */
class RangeSeekBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    class Thumb(@JvmField var mVal: Float) {
        @JvmField var mPos: Float = 0f
        @JvmField var mWidthBitmap: Int = 0
    }

    @JvmField val mThumbs: List<Thumb> = listOf(Thumb(0f), Thumb(100f))
    @JvmField var mMaxWidth: Float = 0f
    @JvmField var mListeners: MutableList<VideoEditorActivityRangeController> = ArrayList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var dragged: Thumb? = null

    val thumbs: List<Thumb> get() = mThumbs

    init {
        val thumbWidth = (16 * resources.displayMetrics.density).toInt()
        mThumbs.forEach { it.mWidthBitmap = thumbWidth }
    }

    private val span: Float get() = (width - 2 * mThumbs[0].mWidthBitmap).coerceAtLeast(0).toFloat()

    fun setThumbValue(index: Int, value: Float) {
        val thumb = mThumbs[index]
        thumb.mVal = value
        thumb.mPos = span * value / 100f
        invalidate()
    }

    /** Ends a drag: the thumbs keep their places and the bar is drawn again. */
    fun onSeekStop() {
        dragged = null
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mThumbs.forEachIndexed { index, thumb -> setThumbValue(index, thumb.mVal) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mThumbs.forEachIndexed { index, thumb ->
            val left = thumb.mPos + index * thumb.mWidthBitmap
            canvas.drawRect(left, 0f, left + thumb.mWidthBitmap, height.toFloat(), paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val start = mThumbs[0]
        val end = mThumbs[1]
        val x = event.x - start.mWidthBitmap
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN ->
                dragged = if (Math.abs(x - start.mPos) <= Math.abs(x - end.mPos)) start else end
            MotionEvent.ACTION_MOVE -> {
                val thumb = dragged ?: return true
                // The start thumb stays before the end thumb, and both stay on the bar.
                val pos = if (thumb === start) x.coerceIn(0f, end.mPos) else x.coerceIn(start.mPos, span)
                setThumbValue(mThumbs.indexOf(thumb), if (span > 0f) pos * 100f / span else 0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onSeekStop()
        }
        return true
    }
}
