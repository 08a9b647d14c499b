/*
 * A LinearLayout that measures each child passed through measureChildWithMargins to one shared
 * exact width, computed in onMeasure from its own width minus the side and between margins and
 * divided by 3.3.
 */
package com.yandex.smartcamera.text.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.yandex.smartcam.util.dimenFLazy
import com.yandex.yazeka.R

class TextButtonsLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null) : LinearLayout(
            context, attrs) {
    private val buttonsMarginSide: Float by context.dimenFLazy(R.dimen.smartcamera_bottom_sheet_text_mode_buttons_margin_side)
    private val buttonsMarginBetween: Float by context.dimenFLazy(R.dimen.smartcamera_bottom_sheet_text_mode_buttons_margin_between)
    var buttonWidthSpec = 0
    override fun measureChildWithMargins(child: View, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int) {
        // Ignores the parent's width spec and the space already used, and caps the height at the
        // parent's height size with AT_MOST.
        child.measure(buttonWidthSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(parentHeightMeasureSpec), MeasureSpec.AT_MOST))
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This is set before super.onMeasure, which reads it through measureChildWithMargins. For
        // example, width 1080, side margin 48 and between margin 24 give (1080 - 48 - 72) / 3.3 =
        // 290 px.
        buttonWidthSpec = MeasureSpec.makeMeasureSpec((((MeasureSpec.getSize(widthMeasureSpec) - buttonsMarginSide) - buttonsMarginBetween * 3.0f) / 3.3f).toInt(), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
