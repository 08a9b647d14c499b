/*
 * Custom view that draws a horizontal row of equal rounded bars and fills them left to right by a
 * fractional progress value. Every setter except progress's invalidates unconditionally, and
 * initial values come from XML attributes read once in init. Drawing happens in draw rather than
 * onDraw, after the default view drawing.
 */
package com.yandex.browser.base.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Px
import com.yandex.browser.basecommons.R
import com.yandex.yazeka.R as YazekaR

class SausagesProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Not read from XML, so it stays 0 and nothing is drawn until code sets it.
     */
    var sausageCount = 0
        set(value) {
            field = value
            invalidate()
        }

    @Px
    var cornerRadius = 0
        set(value) {
            field = value
            invalidate()
        }

    @Px
    var sausageHeight = 0
        set(value) {
            field = value
            invalidate()
        }

    @Px
    var spacing = 0
        set(value) {
            field = value
            invalidate()
        }

    @ColorInt
    var color = 0
        set(value) {
            field = value
            invalidate()
        }

    @ColorInt
    var progressColor = 0
        set(value) {
            field = value
            invalidate()
        }

    var progress = 0f
        set(value) {
            if (field == value) return
            field = value
            // With system animations disabled, a changed value is stored but no redraw is
            // requested, so the bar updates only on a later invalidation.
            if (ValueAnimator.areAnimatorsEnabled()) invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val rect = RectF()

    init {
        context.theme.obtainStyledAttributes(
            attrs, YazekaR.styleable.SausagesProgressBar, defStyleAttr, 0
        ).apply {
            // Defaults of 4 are raw pixels, not dp.
            cornerRadius = getDimensionPixelSize(YazekaR.styleable.SausagesProgressBar_cornerRadius, 4)
            spacing = getDimensionPixelSize(YazekaR.styleable.SausagesProgressBar_spacing, 4)
            sausageHeight = getDimensionPixelSize(YazekaR.styleable.SausagesProgressBar_sausageHeight, 4)
            color = getColor(YazekaR.styleable.SausagesProgressBar_color, 0)
            progress = getFloat(YazekaR.styleable.SausagesProgressBar_progress, 0f)
            progressColor = getColor(YazekaR.styleable.SausagesProgressBar_progressColor, 0)
            recycle()
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (sausageCount == 0) return

        // Integer division: width 102, 3 bars and spacing 5 give (102 - 10) / 3 = 30 px each,
        // leaving 2 px unused at the right.
        val width = (width - (sausageCount - 1) * spacing) / sausageCount
        // Truncates toward zero: progress 1.5 gives 1, so bar 0 is fully filled and bar 1 gets a
        // 15 px overlay of its 30 px.
        val ip = progress.toInt()
        var x = 0
        for (i in 0 until sausageCount) {
            paint.color = if (i < ip) progressColor else color
            val y = (height - sausageHeight) / 2
            rect.set(x.toFloat(), y.toFloat(), (x + width).toFloat(), (y + sausageHeight).toFloat())
            canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
            // When progress equals sausageCount, no index matches, so no partial overlay is drawn.
            if (i == ip) {
                // Fill the current sausage by the fractional part of the progress
                paint.color = progressColor
                rect.set(
                    x.toFloat(),
                    y.toFloat(),
                    x + ((progress % 1) * width).toInt().toFloat(),
                    (y + sausageHeight).toFloat()
                )
                canvas.drawRoundRect(
                    rect,
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    paint
                )
            }
            x += width + spacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height always equals sausageHeight whatever the height spec says; width takes the spec
        // size as is.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), sausageHeight)
    }
}
