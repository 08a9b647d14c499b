/*
 * Clamps the frame's width to a configured range, judged by the summed measured widths of its
 * children, and then lets FrameLayout measure with that width. Both bounds are read once from
 * styled attributes at construction, and a bound of 0 is ignored.
 */
package com.yandex.smartcam.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.yandex.smartcam.R
import com.yandex.smartcam.`R$styleable`

/**
 * FrameLayout, ширина которого ограничивается значениями maxWidth и minWidth,
 * если суммарная ширина дочерних вьюх выходит за эти границы.
 */
public class LimitedSizeFrameLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {
    private val maxWidth: Int
    private val minWidth: Int

    init {
        val attr = getContext().obtainStyledAttributes(attributeSet, `R$styleable`.BoundedContainer)
        // Indices 0 and 1 are the first two entries of the styleable. A missing value defaults to
        // 0, which turns that bound off.
        maxWidth = attr.getDimensionPixelSize(0, 0)
        minWidth = attr.getDimensionPixelSize(1, 0)
        attr.recycle()
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Widths are added as if the children sat side by side: children of 100 and 150 give 250.
        val childWidthSum = children.fold(0) { acc, view ->
            acc + view.measuredWidth
        }
        val newWidthSpec = when {
            // maxWidth is checked first. With max 200, min 300 and a sum of 250, the width becomes
            // exactly 200.
            maxWidth > 0 && childWidthSum > maxWidth ->
                View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY)

            minWidth > 0 && minWidth > childWidthSum ->
                View.MeasureSpec.makeMeasureSpec(minWidth, View.MeasureSpec.EXACTLY)

            else -> widthMeasureSpec
        }

        super.onMeasure(newWidthSpec, heightMeasureSpec)
    }
}
