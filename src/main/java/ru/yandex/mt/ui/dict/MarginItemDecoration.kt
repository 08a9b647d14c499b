package ru.yandex.mt.ui.dict

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.yazeka.R

/**
 * Spaces the cards of a horizontal dictionary carousel: a gap after every card, and a wider one
 * after the last, so that it can scroll clear of the screen's edge.
 */
class MarginItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {
    private val itemMargin = resources.getDimensionPixelSize(R.dimen.mt_ui_abbr_carousel_item_margin)
    private val lastItemMargin = resources.getDimensionPixelSize(R.dimen.mt_ui_abbr_carousel_item_margin_end)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val isLast = position != RecyclerView.NO_POSITION && position == state.itemCount - 1
        outRect.set(0, 0, if (isLast) lastItemMargin else itemMargin, 0)
    }
}
