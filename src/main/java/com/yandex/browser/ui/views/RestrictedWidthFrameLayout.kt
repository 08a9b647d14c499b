/*
 * Narrows the width offered to its children: when the incoming width exceeds the height or
 * maxWidth, it is replaced by the smaller of the screen's short side and maxWidth, keeping the
 * original measure mode.
 */
package com.yandex.browser.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.min

class RestrictedWidthFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var maxWidth: Int = Int.MAX_VALUE
        set(value) {
            field = value
            // Remeasure so a new cap applies at once.
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpecNew = widthMeasureSpec
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // For example, a 2400-wide, 1080-tall spec on a 1080x2400 screen with the default maxWidth
        // becomes 1080.
        if (width > height || width > maxWidth) {
            val displayMetrics = context.resources.displayMetrics
            widthMeasureSpecNew = MeasureSpec.makeMeasureSpec(
                min(
                    displayMetrics.widthPixels.coerceAtMost(displayMetrics.heightPixels),
                    maxWidth
                ),
                MeasureSpec.getMode(widthMeasureSpec)
            )
        }

        super.onMeasure(widthMeasureSpecNew, heightMeasureSpec)
    }
}
