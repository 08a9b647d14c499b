/*
 * Draws a horizontal scale: a base line ending in a dashed-outline arrowhead, an optional filled
 * band, and tick marks with labels centered under them. The public highlight and ticks hold the
 * state that both onMeasure and onDraw read. When both are empty the view measures 0×0 and draws
 * nothing. The band and the ticks are placed as percentages of the view width. Assigning either
 * property does not by itself request layout or a redraw.
 */
package ru.yandex.mt.ui.dict.wordinflection

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import androidx.core.content.ContextCompat
import com.yandex.yazeka.R
import melvirix.parser.util.getAttrColor

class
ConjugationProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private val path = Path()
    // The band uses a fixed color resource, while the line and text colors come from theme
    // attributes.
    private val highlightColor = ContextCompat.getColor(
        context,
        R.color.mt_ui_word_inflection_verb_progress_color
    )
    private val lineColor = getAttrColor(context, R.attr.mt_ui_text_ghost)
    private val textColor = getAttrColor(context, R.attr.mt_ui_text_ghost)
    // These display metrics are used to turn the dp and sp sizes below into pixels once, at
    // construction.
    private val px = context.resources.displayMetrics
    private val lineHeight = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 1f, px)
    private val highlightHeight = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 9f, px)
    // This converts with the sp unit, so the label text follows the user's font scale.
    private val wordSizeSp = TypedValue.applyDimension(COMPLEX_UNIT_SP, 10f, px)
    private val wordMargin = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 12f, px)
    private val lineOffset = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 4f, px)
    private val dashHeight = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 4f, px)
    private val triangleWidth = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 2f, px)
    private val triangleHeight = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 4f, px)


    // The paint is built on first use. It strokes with 8px dashes and 8px gaps, and NONE skips
    // lazy synchronization.
    private val trianglePaint by lazy(LazyThreadSafetyMode.NONE) {
        Paint().apply {
            color = lineColor
            style = Paint.Style.STROKE
            pathEffect = DashPathEffect(floatArrayOf(8f, 8f), 0f)
        }
    }

    /**
     * highlight position in %
     */
    var highlight: ProgressHighlight? = null

    // A tick's position is a percent of the full width, while the band uses the width minus
    // triangleWidth.
    var ticks = emptyList<ProgressTick>()

    override fun onDraw(canvas: Canvas) {
        // This is the same empty condition onMeasure uses to return 0×0.
        if (highlight == null && ticks.isEmpty()) {
            return
        }

        paint.color = lineColor
        // The line stops triangleWidth short of the right edge, where the arrowhead begins.
        canvas.drawLine(
            0f,
            lineOffset,
            width.toFloat() - triangleWidth,
            lineOffset,
            paint
        )
        // At density 1 the outline runs through (w-2,1), the tip (w,4), (w-2,7) and (w-2,2), then
        // closes back to (w-2,1).
        path.reset()
        path.moveTo(
            width.toFloat() - triangleWidth,
            lineOffset - lineHeight - triangleHeight / 2
        )
        path.lineTo(
            width.toFloat(),
            lineOffset
        )
        path.lineTo(
            width.toFloat() - triangleWidth,
            lineOffset + lineHeight + triangleHeight / 2
        )
        path.lineTo(
            width.toFloat() - triangleWidth,
            lineOffset - triangleHeight / 2
        )
        path.close()
        canvas.drawPath(path, trianglePaint)

        // draw highlight
        highlight?.let { highlight ->
            val fullWidth = width.toFloat() - triangleWidth
            // For example, with fullWidth 200, left 25 and width 50, the band spans pixels 50 to
            // 150. Both edges are truncated to ints.
            val left = (fullWidth * highlight.left.toFloat() / 100f).toInt()
            val right = (fullWidth * highlight.width.toFloat() / 100f).toInt().plus(
                left
            )
            paint.color = highlightColor
            // The band runs from the top of the view down to highlightHeight and is drawn over the
            // base line.
            canvas.drawRect(
                Rect(
                    left,
                    0,
                    right,
                    highlightHeight.toInt()
                ),
                paint
            )
        }

        // draw ticks
        ticks.forEach { highlight ->
            val left = width.toFloat()
                .times(highlight.position)
                .div(100f)
            val word = highlight.text
            // The one paint is shared with the line and band, so its size and color are reset for
            // every tick. The tick mark is drawn in textColor too.
            paint.textSize = wordSizeSp
            paint.color = textColor
            // Shifting the text left by half its measured width centers the label on the tick's x.
            val centerOffset = paint.measureText(word).div(2f)

            // The mark is dashHeight tall and centered on the base line.
            canvas.drawLine(
                left,
                lineOffset - dashHeight / 2,
                left,
                lineOffset + dashHeight / 2,
                paint
            )

            // The label's baseline sits wordMargin below the bottom of the line.
            canvas.drawText(
                word,
                left - centerOffset,
                lineOffset + lineHeight + wordMargin,
                paint
            )
        }
    }

    // At density 1 the height is 1+4 = 5px without ticks. With ticks it is 5+12+10+4 = 31px,
    // leaving room for the labels.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (highlight == null && ticks.isEmpty()) {
            setMeasuredDimension(0, 0)
            return
        }
        setMeasuredDimension(
            Int.MAX_VALUE,
            (lineHeight + lineOffset + (if (ticks.isNotEmpty()) {
                wordMargin + wordSizeSp + lineOffset
            } else 0f)).toInt()
        )
    }
}
