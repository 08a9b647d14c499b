/*
 * Renders a string as a StaticLayout through the entity transform, optionally over rounded
 * per-line boxes in alternativeColor. Setting text, alignment or textSize rebuilds the layout and
 * invalidates; color setters only invalidate. The layout width is the widest newline-separated
 * line, measured with textPaint and truncated to an Int. getColor answers hit tests per line: 0
 * outside the line's width, otherwise the background or text color.
 */
package com.yandex.attachments.imageviewer.editor

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import androidx.camera.core.LoggerApp

import kotlin.math.abs

class TextEntity : Entity() {

    override fun draw(canvas: Canvas) {
        // The layout is built lazily if no setter has built it yet.
        if (textLayout == null) {
            prepareTextLayout()
        }
        val textLayout = textLayout!!
        canvas.save()
        // setMatrix replaces the canvas matrix with the entity transform; save and restore put the
        // previous matrix back.
        canvas.setMatrix(transform)
        if (needBackground) {
            val textPaint = textPaint
            val bgPaint = bgPaint
            bgPaint.color = alternativeColor
            var lineTop = textLayout.getLineTop(0).toFloat()
            for(i in 0 until textLayout.lineCount) {
                // Measured with bgPaint, which textSize keeps at the same size and bold typeface
                // as textPaint.
                val textWidth = bgPaint.measureText(text.substring(
                    textLayout.getLineStart(i),
                    textLayout.getLineEnd(i)
                ))
                val emptySpace: Float = (textLayout.width - textWidth) / 2
                val textHeight = textLayout.getLineBottom(i) - textLayout.getLineTop(i).toFloat()
                // Half a newline's advance is trimmed from the right edge of each box.
                val newLineWidth = bgPaint.measureText("\n") / 2
                if (!LoggerApp.isEmptyLine(textLayout, i)) {
                    when (alignment) {
                        // A left-aligned box reaches 2 * cornerRadius left of the layout origin,
                        // so the rounded corner sits outside the first glyph.
                        Paint.Align.LEFT -> rect.set(
                            -2 * cornerRadius,
                            lineTop + textLayout.topPadding,
                            textWidth + 2 * cornerRadius - newLineWidth,
                            lineTop + textHeight + cornerRadius / 2
                        )
                        Paint.Align.CENTER -> rect.set(
                            emptySpace - cornerRadius,
                            lineTop + textLayout.topPadding,
                            emptySpace + textWidth + 2 * cornerRadius - newLineWidth,
                            lineTop + textHeight + cornerRadius / 2
                        )
                        Paint.Align.RIGHT -> rect.set(
                            textLayout.width - textWidth - cornerRadius * 2 + newLineWidth,
                            lineTop + textLayout.topPadding,
                            textLayout.width.toFloat() + 2 * cornerRadius,
                            lineTop + textHeight + cornerRadius / 2
                        )
                    }
                    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bgPaint)
                }
                lineTop += textHeight
            }
            // Over a background the shadow color is fully transparent; otherwise shadowColor is
            // reapplied on each draw.
            textPaint.setShadowLayer(1f, 1f, 1f, 0x00000000)
        } else {
            textPaint.setShadowLayer(1f, 1f, 1f, shadowColor)
        }
        textPaint.color = textColor
        textLayout.draw(canvas)
        canvas.restore()
    }

    override var alpha: Int
        get() = textPaint.alpha
        set(a) {
            textPaint.alpha = a
            invalidate()
        }

    private var maxTextWidth: Float = 0f

    var shadowColor = 0
        set(value) {
            field = value
            // The shadow is applied to the paint at once, so the next draw uses it even without a
            // layout rebuild.
            textPaint.setShadowLayer(1f, 1f, 1f, value)
            invalidate()
        }

    var text: String = ""
        set(value) {
            field = value
            prepareTextLayout()
            invalidate()
        }

    var alignment: Paint.Align = Paint.Align.CENTER
        set(value) {
            field = value
            prepareTextLayout()
            invalidate()
        }

    private val textPaint = TextPaint().apply {
        color = Color.WHITE
        isAntiAlias = true
        textSize = 80 / density
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }

    var textColor: Int
        get() = textPaint.color
        set(value) {
            textPaint.color = value
            invalidate()
        }

    private val bgPaint: Paint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }

    var alternativeColor: Int
        get() = bgPaint.color
        set(value) {
            bgPaint.color = value
            invalidate()
        }

    var cornerRadius = 0f
    var textPadding = 0f

    var needBackground = false

    var textLayout: StaticLayout? = null
    private val rect = RectF()

    /**
     * Both paints are resized so background widths measured with bgPaint match the laid-out text.
     */
    var textSize: Float
        get() = textPaint.textSize
        set(value) {
            textPaint.textSize = value
            bgPaint.textSize = value
            prepareTextLayout()
            invalidate()
        }

    override fun getColor(x: Float, y: Float): Int {
        val textLayout = textLayout!!
        val line =
            y / (textLayout.getLineBottom(0) - textLayout.getLineTop(0)).toFloat()
        val currentLineWidth: Float =
            textLayout.getLineWidth(line.toInt()) + textPadding
        when (alignment) {
            Paint.Align.LEFT -> return when {
                currentLineWidth < x -> 0
                needBackground -> alternativeColor
                else -> textColor
            }

            Paint.Align.CENTER -> return when {
                abs(textLayout.width / 2 - x) > currentLineWidth / 2 -> 0
                needBackground -> alternativeColor
                else -> textColor
            }

            Paint.Align.RIGHT -> return when {
                // For right alignment, x counts as a hit only from the line's left edge, at layout
                // width minus line width, onward.
                textLayout.width - currentLineWidth > x -> 0
                needBackground -> alternativeColor
                else -> textColor
            }
        }
    }

    /**
     * Both size properties read 0 until a layout exists.
     */
    override val height: Float get() = textLayout?.height?.toFloat() ?: 0f

    override val width: Float get() = textLayout?.width?.toFloat() ?: 0f

    fun prepareTextLayout() {
        maxTextWidth = 0f
        // The longest newline-separated line sets the layout width; empty text gives 0.
        val lines = text.split("\n")
        val textPaint = textPaint
        lines.forEach {
            val width = textPaint.measureText(it)
            if (maxTextWidth < width) {
                maxTextWidth = width
            }
        }
        val text = text
        textLayout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, maxTextWidth.toInt())
            .setAlignment(
                when (alignment) {
                    // LEFT maps to ALIGN_NORMAL and RIGHT to ALIGN_OPPOSITE; CENTER takes the else
                    // branch to ALIGN_CENTER.
                    Paint.Align.LEFT -> Layout.Alignment.ALIGN_NORMAL
                    Paint.Align.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
                    else -> Layout.Alignment.ALIGN_CENTER
                }
            )
            .setIncludePad(true)
            .build()
    }
}
