/*
 * A chip group that limits its height to maxLines rows by removing trailing chips after measuring.
 */
package com.yandex.passport.internal.badges

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.Keep
import androidx.core.view.children
import com.google.android.material.chip.ChipGroup
import com.yandex.yazeka.R

@SuppressLint("RestrictedApi")
internal class MaxLinesChipGroup @Keep
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.chipGroupStyle
) : ChipGroup(context, attrs, defStyleAttr) {
    /**
     * The maximum number of lines.
     */
    var maxLines = Int.MAX_VALUE

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The tallest chip from the first measure pass sets the row height. For example, maxLines
        // 2, tallest chip 32 px, lineSpacing 8 and padding 4 + 4 give a limit of 64 + 8 + 8 = 80
        // px.
        val maxChildHeight = children.maxOfOrNull { it.measuredHeight } ?: 0
        // Long arithmetic keeps the default Int.MAX_VALUE line limit from overflowing
        val maxHeight = maxLines.toLong() * maxChildHeight + (maxLines.toLong() - 1) * lineSpacing + paddingTop + paddingBottom

        // Each pass drops the last chip without requesting a new layout and measures again, until
        // the height fits or no chips remain. Removed chips are not put back if the width later
        // grows.
        while (measuredHeight > maxHeight && childCount > 0) {
            removeViewInLayout(getChildAt(childCount - 1))
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
