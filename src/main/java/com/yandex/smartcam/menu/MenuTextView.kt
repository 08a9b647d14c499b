/*
 * Menu text view that widens its own measurement when it has no right compound drawable, adding
 * the drawable padding plus the new-icon size dimension.
 */
package com.yandex.smartcam.menu

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView
import com.yandex.smartcam.util.dimenLazy
import com.yandex.yazeka.R

class MenuTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaterialTextView(context, attrs) {

    private val offset by context.dimenLazy(R.dimen.smartcam_menu_new_icon_size)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measurement is skipped when the width is zero or when a right drawable already takes up
        // space.
        if (measuredWidth == 0 || compoundDrawables[2] != null) return

        val measuredWidth: Int = measuredWidth
        // Example: 80 measured + 8 padding + 16 icon size = 104.
        val width = measuredWidth + compoundDrawablePadding + offset
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec)),
            heightMeasureSpec
        )
    }
}
