/*
 * Image view that clips its drawing to a rectangle with rounded corners. The radius is read from
 * the first attribute of the RoundedCornersImageView styleable and defaults to 0. The clip path is
 * rebuilt from the view's size in onSizeChanged, and onDraw clips the canvas to it before the
 * image is drawn.
 */
package com.yandex.browser.turboapps.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.yandex.yazeka.R

class RoundedCornersImageView : AppCompatImageView {
    private val rect = RectF()
    private val path = Path()
    /**
     * Setting the radius only invalidates the view, so the path keeps the old radius until the
     * next size change.
     */
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView(attrs, defStyle)
    }

    constructor(context: Context) : super(context) {
        initView(null, 0)
    }

    fun initView(attrs: AttributeSet?, defStyle: Int) {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.RoundedCornersImageView, defStyle, 0
        )
        try {
            cornerRadius = a.getDimension(
                0,
                cornerRadius
            )
        } finally {
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val width = width.toFloat()
        val height = height.toFloat()

        // The indexed assignment calls RectF.set(0, 0, width, height).
        rect[0f, 0f, width] = height
        path.reset()
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
    }
}
