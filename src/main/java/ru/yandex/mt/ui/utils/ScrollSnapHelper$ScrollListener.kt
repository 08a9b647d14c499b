package ru.yandex.mt.ui.utils

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Reports the item nearest the list's center as selected. Moved, body unchanged, out of
 * core.visibility.OnScrollListener (kind 17).
 */
class `ScrollSnapHelper$ScrollListener`(
    private val onVisibleRangeChanged: ScrollSnapHelper,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val scrollSnapHelper = onVisibleRangeChanged
        val center = (recyclerView.left + recyclerView.right) / 2
        val children = (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }
        // The child whose center is closest to the center of the list
        val next = children.minByOrNull { abs(center - (it.left + it.right) / 2) }
        if (next != null) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager != null) {
                val position =
                    layoutManager.getPosition(next)
                // The listener fires only on a change, but the position is stored every
                // time.
                if (scrollSnapHelper.currentSelectedPosition != position) {
                    val onSelectedItemPositionChangedListener = scrollSnapHelper.onSelectedItemPositionChangedListener
                    onSelectedItemPositionChangedListener?.invoke(position)
                }
                scrollSnapHelper.currentSelectedPosition = position
            }
        }
    }
}
