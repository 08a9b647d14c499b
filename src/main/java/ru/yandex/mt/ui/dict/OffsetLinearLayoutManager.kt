/*
 * A horizontal LinearLayoutManager that gives every item a fixed size derived from its own extent,
 * so one item fills most of the view and, when there are several, part of the next one shows.
 */
package ru.yandex.mt.ui.dict

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class OffsetLinearLayoutManager(
    context: Context,
    private val itemOffset: Int,
    private val widthOffset: Int
) : LinearLayoutManager(context, HORIZONTAL, false) {

    /**
     * Extent minus offsets, e.g. width 1080, itemOffset 48 and widthOffset 96 give 936 with
     * several items, or 984 with one item, where itemOffset is taken on both sides.
     */
    val itemSize: Int get() {
        val size = if (orientation == HORIZONTAL) width else height
        val offset = if (itemCount > 1) itemOffset + widthOffset else itemOffset * 2
        return size - offset
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val params = super.generateDefaultLayoutParams()
        if (orientation == HORIZONTAL) {
            params.width = itemSize
        } else {
            params.height = itemSize
        }
        return params
    }

    /**
     * Params whose width differs from itemSize fail this check, so RecyclerView rebuilds them
     * through generateLayoutParams, which stamps the current size; this lets the size follow
     * changes in width or item count.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        return lp.width == itemSize
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        val params = super.generateLayoutParams(lp)
        if (orientation == HORIZONTAL) {
            params.width = itemSize
        } else {
            params.height = itemSize
        }
        return params
    }
}
