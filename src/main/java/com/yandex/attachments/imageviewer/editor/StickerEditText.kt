/*
 * Text field that can paint a rounded background box behind each non-empty line before the normal
 * text drawing. The boxes use bgColor and cornerRadius and are placed by the line's width and the
 * view's text alignment. A back key arriving before the input method hides the soft keyboard and
 * then calls backPressedCallback.
 */
package com.yandex.attachments.imageviewer.editor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.camera.core.LoggerApp

internal class StickerEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EditText(context, attrs, defStyleAttr) {
    private val rect = RectF()

    private val bgPaint: Paint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }

    var bgColor: Int
        get() = bgPaint.color
        set(value) {
            bgPaint.color = value
            invalidate()
        }

    /**
     * Being lateinit, this must be assigned before the first back press, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backPressedCallback: () -> Unit

    /**
     * Used both as the corner radius and as how far each box reaches above and below its line.
     */
    var cornerRadius = 0f

    var isNeedBackground = false

    /**
     * The boxes are painted before super.onDraw so the text is drawn on top of them.
     */
    override fun onDraw(canvas: Canvas) {
        if (isNeedBackground) {
            // lineTop accumulates each line's height so the next box starts below the previous
            // one, even when a line is skipped.
            var lineTop = layout.getLineTop(0).toFloat()
            for(i in 0 until layout.lineCount) {
                val textWidth: Float = layout.getLineWidth(i).toInt().toFloat()
                // Half of the unused width, for centring; e.g. a 300px layout and a 200px line
                // give 50.
                val emptySpace: Float = (layout.width - textWidth) / 2
                val textHeight = layout.getLineBottom(i) - layout.getLineTop(i).toFloat()

                val text = layout.text.subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString()
                val hasNewLine = text.contains("\n")

                // The advance of a newline is subtracted from the box so it does not extend past
                // the visible characters.
                val newLineWidth = if (hasNewLine) bgPaint.measureText("\n") else 0f

                // Lines that isEmptyLine reports as empty get no box, but lineTop still advances
                // below.
                if (!LoggerApp.isEmptyLine(layout, i)) {
                    // Only the start, end and centre alignments set rect here.
                    when (textAlignment) {
                        TEXT_ALIGNMENT_TEXT_START -> rect.set(
                            0f,
                            lineTop + paddingTop - cornerRadius,
                            textWidth + paddingRight + cornerRadius - newLineWidth,
                            lineTop + textHeight + paddingBottom + cornerRadius
                        )
                        TEXT_ALIGNMENT_TEXT_END -> rect.set(
                            layout.width - textWidth + newLineWidth,
                            lineTop + paddingTop - cornerRadius,
                            layout.width.toFloat() + paddingRight * 2,
                            lineTop + textHeight + paddingBottom + cornerRadius
                        )
                        TEXT_ALIGNMENT_CENTER -> rect.set(
                            emptySpace,
                            lineTop + paddingTop - cornerRadius,
                            emptySpace+ textWidth + paddingRight * 2 - newLineWidth,
                            lineTop + textHeight + paddingBottom + cornerRadius
                        )
                    }
                    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bgPaint)
                }
                lineTop += textHeight
            }
        }
        super.onDraw(canvas)
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
            backPressedCallback()
        }
        return true
    }
}
