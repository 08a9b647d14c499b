/*
 * Ellipsizes text so that it fills whatever height the view has, instead of using a fixed line
 * count. The limit is the current height, so nothing is ellipsized until the view has been laid
 * out with a positive height. The text is ellipsized again on every size change. The line cap is
 * the number of lines that fit, further capped by maxLines when maxLines is not negative.
 */
package com.yandex.browser.tablist.view

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet

import com.yandex.alicekit.core.views.EllipsizingMultilineTextView

class FillTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : EllipsizingMultilineTextView(context, attrs, defStyle) {

    override fun getLimit(): Int = height

    override fun checkLimit(): Boolean = getLimit() > 0

    override fun shouldEllipsizeOnSizeChange(
            newWidth: Int,
            newHeight: Int,
            oldWidth: Int,
            oldHeight: Int
    ): Boolean {
        return newWidth != oldWidth || newHeight != oldHeight
    }

    override fun getMaxLineCount(): Int = when {
        maxLines < 0 -> getVisibleLinesOfMultiLineText(text)
        else -> minOf(maxLines, getVisibleLinesOfMultiLineText(text))
    }

    fun getVisibleLinesOfMultiLineText(
            textToShow: CharSequence
    ): Int {

        val width = width - compoundPaddingLeft - compoundPaddingRight
        val height = height - compoundPaddingTop - compoundPaddingBottom

        val sl = StaticLayout(
                textToShow, paint, width, Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier, lineSpacingExtra, true)

        val verticalIndexOfBottomLine = sl.getLineForVertical(height)

        val baseLineIndex = sl.getLineBaseline(verticalIndexOfBottomLine)
        return if (baseLineIndex > height) verticalIndexOfBottomLine else verticalIndexOfBottomLine + 1

    }

}
