package com.yandex.divpro.stories.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.yandex.yazeka.R

/**
 * Draws sausageCount equal rounded segments in a row. The whole part of progress fills that many
 * segments, and the fraction partly fills the next one.
 */
internal class SausagesProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var cornerRadius: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    var spacing = 0
        set(value) {
            field = value
            invalidate()
        }
    var sausageHeight = 0
        set(value) {
            field = value
            invalidate()
        }
    var sausageCount = 0
        set(value) {
            field = value
            invalidate()
        }
    var color = 0
        set(value) {
            field = value
            invalidate()
        }
    var progress = 0F
        set(value) {
            field = value
            invalidate()
        }
    var progressColor = 0F.toInt()
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val rect = RectF()

    /**
     * Dimension defaults are 4 raw pixels, and colors default to 0 (transparent). sausageCount is
     * not read here, so nothing draws until it is set in code.
     */
    init {
        val styledAttributes =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.SausagesProgressBar,
                defStyleAttr,
                0,
            )

        cornerRadius = styledAttributes.getDimensionPixelSize(
            R.styleable.SausagesProgressBar_cornerRadius,
            4,
        )
        spacing = styledAttributes.getDimensionPixelSize(
            R.styleable.SausagesProgressBar_spacing,
            4,
        )
        sausageHeight = styledAttributes.getDimensionPixelSize(
            R.styleable.SausagesProgressBar_sausageHeight,
            4,
        )

        color = styledAttributes.getColor(
            R.styleable.SausagesProgressBar_color,
            0,
        )
        progress = styledAttributes.getFloat(R.styleable.SausagesProgressBar_progress, 0F)

        progressColor = styledAttributes.getColor(
            R.styleable.SausagesProgressBar_progressColor,
            0,
        )

        styledAttributes.recycle()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // This also guards the division below. With width 100, spacing 4 and 3 segments, each
        // segment is (100 - 8) / 3 = 30 px, and the 2 px remainder stays empty at the right.
        if (sausageCount == 0) {
            return
        }

        // Calculate the width of each sausage
        val sausageWidth = (width - (sausageCount - 1) * spacing) / sausageCount
        // Calculate the number of sausages that are selected
        val progressInt = progress.toInt()
        var x = 0

        // Loop through each sausage and draw it on the canvas
        for (i in 0 until sausageCount) {
            // Determine the color of the sausage based on whether it is selected or not
            paint.color = if (i < progressInt) progressColor else color
            // The Y position of the sausage in the center of the view
            val y = (height - sausageHeight) / 2
            // The rectangle of the sausage
            rect.set(
                x.toFloat(),
                y.toFloat(),
                (x + sausageWidth).toFloat(),
                (y + sausageHeight).toFloat(),
            )

            // Draw a rounded rectangle for the sausage
            canvas.drawRoundRect(
                rect,
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                paint,
            )

            // If this is the sausage in progress, draw a partially filled rectangle on top of it
            if (i == progressInt) {
                // With progress 2.5 and segment width 30, segment 2 gets 0.5 * 30 = 15 px of
                // progressColor over its base. A whole progress gives a zero-width rect here.
                // Progress at or past sausageCount fills every segment and never reaches this
                // branch.
                paint.color = progressColor
                rect.set(
                    x.toFloat(),
                    y.toFloat(),
                    ((progress % 1) * sausageWidth).toInt().plus(x).toFloat(),
                    (y + sausageHeight).toFloat(),
                )
                canvas.drawRoundRect(
                    rect,
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    paint,
                )
            }

            // Add spacing between sausages
            x += sausageWidth + spacing
        }
    }

    /**
     * Height is always sausageHeight, whatever the parent allows, so y in draw is 0 unless layout
     * forces a taller view.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = sausageHeight
        setMeasuredDimension(width, height)
    }
}
