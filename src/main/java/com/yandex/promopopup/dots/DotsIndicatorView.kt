/*
 * Lays out indicator dots in a horizontal row, centred vertically. Outside the layout editor the
 * constructor adds no dots. In edit mode it builds five preview dots sized from dimension
 * resources and marks the first one as selected.
 */
package com.yandex.promopopup.dots

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.yandex.yazeka.R

class DotsIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var dotImageResource = R.drawable.bro_promo_popup_indicator_dot_background
    /**
     * Index of the selected dot, or -1 when none is selected.
     */
    private var prevSelectedDot = -1
    var dotSize: Int = 0
    var dotMargin: Int = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Preview dots for the layout editor
        if (isInEditMode) {
            removeAllViews()
            if (dotSize == 0) {
                dotSize = context.resources.getDimensionPixelSize(R.dimen.bro_promo_popup_indicator_dot_size)
            }
            if (dotMargin == 0) {
                dotMargin = context.resources.getDimensionPixelSize(R.dimen.bro_promo_popup_dot_space)
            }
            // One LayoutParams instance is shared by every dot.
            val params = LayoutParams(dotSize, dotSize)
            // Half the margin goes on each side, so neighbours end up dotMargin apart; for
            // example, 8 px becomes 4 px per side.
            val margin = dotMargin / 2
            params.setMargins(margin, 0, margin, 0)
            val adapterCount = 5
            repeat(adapterCount) {
                val dot = ImageView(context)
                dot.setImageResource(dotImageResource)
                dot.layoutParams = params
                addView(dot)
            }

            // Clears the previously selected dot when there is one, then selects the first dot.
            if (prevSelectedDot != 0) {
                if (prevSelectedDot >= 0) {
                    this.getChildAt(prevSelectedDot).isSelected = false
                }
                this.getChildAt(0).isSelected = true
                prevSelectedDot = 0
            }
        }
    }
}
