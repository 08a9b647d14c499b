/*
 * Shows a list of adjective strings as one horizontal row of equal-width text cells in the theme's
 * link color. The first cell is left-aligned, the last is right-aligned and any between them are
 * centered.
 */
package ru.yandex.mt.ui.dict.wordinflection

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.yazeka.R
import ru.yandex.mt.ui.dict.`MtUiDictAdapter$DictAdapterListener` as DictAdapterListener
import melvirix.parser.util.getAttrColor

class AdjectiveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    var adapterListener: DictAdapterListener? = null

    fun setData(adjectives: List<String>) {
        // Clearing first means each call replaces the row instead of appending to it.
        removeAllViews()
        adjectives.forEachIndexed { i, text ->
            val tv = TextView(context).also { tv ->
                tv.text = text
                tv.textSize = 14f
                tv.setTextColor(getAttrColor(tv.context, R.attr.mt_ui_text_link))
                // A zero width with weight 1 makes the cells split the row evenly, whatever each
                // text's length.
                tv.layoutParams = LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).also {
                    it.weight = 1f
                }
            }
            tv.setOnClickListener {
            }
            // The index 0 branch is checked first, so a single item is left-aligned. With three
            // items the gravities are left, center, right.
            tv.gravity = when (i) {
                0 -> Gravity.LEFT
                adjectives.lastIndex -> Gravity.RIGHT
                else -> Gravity.CENTER
            }
            addView(tv)
        }
    }
}
