/*
 * Lays out word chips as wrapping rows, mirrored under RTL and capped at maxLines lines, and shows
 * a truncation marker when fewer chips get a place than there are entries in words. onMeasure and
 * onLayout walk the children in the same order with the same wrap rule. The marker is child 0 and
 * is skipped in both walks. onLayout then tags the children that did not fit, and drawChild skips
 * them. The string tags on each child are the state shared between layout and drawing, and tapping
 * the marker lifts the line cap and asks for a new layout pass.
 */
package ru.yandex.mt.ui.dict

import android.content.Context
import android.graphics.Canvas
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.yandex.yazeka.R
import kotlin.math.min

class MtUiDictRelatedWordsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle), View.OnClickListener {

    /**
     * Only its size is read here: when it is empty both passes return early, and otherwise placing
     * fewer chips than it has entries turns the marker on.
     */
    var words: List<*> = emptyList<Any>()

    /**
     * Line cap shared by both passes; a chip that would begin line number maxLines, counting from
     * zero, stops the walk.
     */
    var maxLines = 3
        private set

    private var listener: Listener? = null

    private val inflater = LayoutInflater.from(context)

    /**
     * Set by onLayout and read by drawChild, so the marker is drawn only after a layout pass has
     * found overflow.
     */
    private var truncateVisible = false

    /**
     * Inflated and added in this initializer, so it is child index 0, which onLayout checks before
     * hiding overflow children.
     */
    private val truncateView: TextView =
        (inflater.inflate(R.layout.mt_ui_dict_related_word_item, this, false) as TextView).apply {
            setText("", TextView.BufferType.SPANNABLE)
            setOnClickListener(this@MtUiDictRelatedWordsView)
            // Tapping the truncation marker reveals all lines
            setOnClickListener {
                this@MtUiDictRelatedWordsView.maxLines = Int.MAX_VALUE
                this@MtUiDictRelatedWordsView.requestLayout()
            }
            // The tag is how both passes and drawChild tell the marker apart from the chips.
            tag = TAG_TRUNCATE
            addView(this)
        }

    /**
     * Margin params let both passes add horizontal margins after each chip and vertical margins
     * between lines.
     */
    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams =
        MarginLayoutParams(0, 0)

    override fun generateLayoutParams(attrs: AttributeSet): ViewGroup.LayoutParams =
        MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(lp: LayoutParams): LayoutParams =
        MarginLayoutParams(lp)

    override fun checkLayoutParams(lp: LayoutParams): Boolean =
        lp is MarginLayoutParams

    /**
     * Skips drawing the marker until overflow is found, and any child tagged hidden or unused;
     * such children stay attached and only lose their drawing.
     */
    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        if (child?.tag == TAG_TRUNCATE && !truncateVisible) {
            return false
        }
        return if (child?.tag == TAG_HIDE || child?.tag == TAG_UNUSED) {
            false
        } else {
            super.drawChild(canvas, child, drawingTime)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)

        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // With no words the view takes the spec sizes as given and measures no children.
        if (words.isEmpty()) {
            setMeasuredDimension(widthSize, heightSize)
            return
        }

        val isRTL = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
        val paddingWidthLeft = if (isRTL) paddingRight else paddingLeft
        val paddingWidthRight = if (isRTL) paddingLeft else paddingRight

        // With an UNSPECIFIED width nothing ever wraps, since no chip can pass Int.MAX_VALUE.
        val limitRight = if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) widthSize else Int.MAX_VALUE
        val limitLeft = paddingWidthLeft
        // Each chip may be at most as wide as the width left after both paddings.
        val childMaxWidth = MeasureSpec.makeMeasureSpec(
            limitRight - limitLeft - paddingWidthRight, MeasureSpec.AT_MOST
        )

        var maxLineRight = 0
        var contentBottom = paddingTop

        var lineRight = limitLeft
        var lineTop = paddingTop

        var line = 0
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)

            // The marker is measured so onLayout can use its width, but it takes no room in this
            // walk.
            if (child.tag == TAG_TRUNCATE) {
                measureChild(child, childMaxWidth, heightMeasureSpec)
                continue
            }

            if (child.tag == TAG_UNUSED) {
                continue
            }

            measureChild(child, childMaxWidth, heightMeasureSpec)

            val lp = child.layoutParams
            var lpWidth = 0
            var lpHeight = 0
            if (lp is MarginLayoutParams) {
                lpWidth = lp.leftMargin + lp.rightMargin
                lpHeight = lp.topMargin + lp.bottomMargin
            }

            var childRight = lineRight + child.measuredWidth

            // Wrap rule, e.g. limitRight 300, limitLeft 10, lineRight 250 and a chip 80 wide: 330
            // exceeds 300, so the chip starts a new line with childRight 90, below the previous
            // bottom plus this chip's vertical margins.
            if (childRight > limitRight) {
                // Chips past the line cap are not measured and add nothing to the size.
                line++
                if (line >= maxLines) break
                childRight = limitLeft + child.measuredWidth
                lineTop = contentBottom + lpHeight
            }
            // The bottom follows the chip just placed, not the tallest chip on its line.
            contentBottom = lineTop + child.measuredHeight

            if (childRight > maxLineRight) {
                maxLineRight = childRight
            }

            // Horizontal margins are added after the chip, so they space it from the next one but
            // are left out of maxLineRight.
            lineRight = childRight + lpWidth
        }


        val measuredWidth = maxLineRight + paddingWidthRight
        val measuredHeight = contentBottom + paddingBottom

        // An exact spec wins, AT_MOST clamps the content size, and UNSPECIFIED takes the content
        // size as it is.
        val resultWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> min(widthSize, measuredWidth)
            MeasureSpec.UNSPECIFIED -> measuredWidth
            else -> throw IllegalStateException()
        }

        val resultHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> min(heightSize, measuredHeight)
            MeasureSpec.UNSPECIFIED -> measuredHeight
            else -> throw IllegalStateException()
        }

        setMeasuredDimension(resultWidth, resultHeight)
    }

    /**
     * Repeats the measure walk to place chips, then decides whether the marker is needed, fits it
     * onto the last line and hides every child after the last chip kept.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (words.isEmpty()) {
            // Collapses the marker so nothing stale shows for an empty list.
            truncateView.layout(0, 0, 0, 0)
            return
        }

        val isRTL = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
        val paddingWidthLeft = if (isRTL) paddingRight else paddingLeft
        val paddingWidthRight = if (isRTL) paddingLeft else paddingRight

        val limitLeft = paddingWidthLeft
        // The right edge is the layout width minus the end padding.
        val limitRight = r - l - paddingWidthRight

        var lineRight = paddingWidthLeft
        var lineTop = paddingTop
        var lineBottom = lineTop

        var line = 0
        var childIndex = 0
        var lastChildIndex = 0
        var childWidthLp = 0

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)

            if (child.tag == TAG_TRUNCATE) continue

            if (child.tag == TAG_UNUSED) {
                // Unused children get zero bounds and are not counted in childIndex.
                child.layout(0, 0, 0, 0)
                continue
            }

            if (child.tag == TAG_HIDE) {
                // Hidden tags from the last pass are cleared, so each layout decides afresh which
                // chips show.
                child.tag = null
            }

            var lpWidth = 0
            var lpHeight = 0
            val lp = child.layoutParams
            if (lp is MarginLayoutParams) {
                lpWidth = lp.leftMargin + lp.rightMargin
                lpHeight = lp.topMargin + lp.bottomMargin
            }
            // Holds the horizontal margins of the chip examined last, for the marker step below.
            childWidthLp = lpWidth

            var childRight = lineRight + child.measuredWidth
            val childHeight = child.measuredHeight
            lineBottom = lineTop + childHeight

            // Same wrap rule as onMeasure; on a new line lineTop moves to the previous chip's
            // bottom plus this chip's vertical margins.
            if (childRight > limitRight) {
                line++
                if (line >= maxLines) {
                    break
                }
                childRight = limitLeft + child.measuredWidth
                lineTop = lineBottom
                lineTop += lpHeight
                lineBottom = lineTop
                lineBottom += child.measuredHeight
                lineRight = limitLeft
            }

            // Under RTL the x positions are mirrored against limitRight: with limitRight 300,
            // lineRight 10 and childRight 90 the chip spans 210 to 290.
            if (isRTL) {
                child.layout(limitRight - childRight, lineTop, limitRight - lineRight, lineBottom)
            } else {
                child.layout(lineRight, lineTop, childRight, lineBottom)
            }

            lineRight = childRight + lpWidth

            // childIndex counts the chips placed, and lastChildIndex holds the child index of the
            // last one.
            childIndex++
            lastChildIndex = i
        }

        // The marker is needed when fewer chips were placed than there are entries in words.
        truncateVisible = childIndex < words.size
        if (truncateVisible) {
            // If the marker does not fit after the last chip, that chip gives up its room:
            // lineRight 280, a marker 40 wide and limitRight 300 give 320, so a chip 70 wide with
            // 8 of margins drops lineRight to 202 and the marker spans 202 to 242.
            if (lineRight + truncateView.measuredWidth > limitRight) {
                lineRight -= getChildAt(lastChildIndex).measuredWidth
                lineRight -= childWidthLp
                // Stepping lastChildIndex back makes the hiding loop include the chip that gave up
                // its room.
                lastChildIndex--
            }
            if (isRTL) {
                truncateView.layout(limitRight - lineRight - truncateView.measuredWidth, lineTop, limitRight - lineRight, lineBottom)
            } else {
                truncateView.layout(lineRight, lineTop, lineRight + truncateView.measuredWidth, lineBottom)
            }

            if (getChildAt(0).tag == TAG_TRUNCATE) {
                // Every child after the last kept chip is tagged hidden and given zero bounds, so
                // drawChild skips it.
                for (i in lastChildIndex + 1 until childCount) {
                    val hideChild = getChildAt(i)
                    hideChild.tag = TAG_HIDE
                    hideChild.layout(0, 0, 0, 0)
                }
            } else {
                throw IllegalStateException()
            }
        } else {
            // With no overflow the marker is collapsed, and drawChild also skips it because
            // truncateVisible is false.
            truncateView.layout(0, 0, 0, 0)
        }
    }

    /**
     * Reads the tapped view as a TextView and requires a listener, so checkNotNull throws
     * IllegalStateException when none is set.
     */
    override fun onClick(rawView: View) {
        val view = rawView as TextView
        view.text.toString()
        checkNotNull(listener)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Replaces the marker's text, and the spannable buffer keeps any spans.
     */
    fun setTruncatedText(truncatedText: SpannableString) {
        truncateView.setText(truncatedText, TextView.BufferType.SPANNABLE)
    }

    interface Listener

    companion object {
        private const val TAG_TRUNCATE = "TRUNCATE"
        private const val TAG_UNUSED = "UNUSED"
        private const val TAG_HIDE = "HIDE"
    }
}
