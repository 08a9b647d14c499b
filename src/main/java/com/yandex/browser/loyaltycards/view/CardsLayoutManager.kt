/*
 * RecyclerView layout manager that binds and places every adapter item on each pass. The first
 * item sits at the top, and each item from the third on begins at the first item's bottom minus
 * half the second item's height. Scrolling reports the full requested distance without moving
 * children, and scrollToPosition only requests a new layout.
 */
package com.yandex.browser.loyaltycards.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

internal class CardsLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun canScrollVertically() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // The pre-layout pass is ignored; only the real pass places views.
        if (state.isPreLayout) {
            return
        }

        // Every view is scrapped and re-added, so all items are bound and measured, not just
        // visible ones.
        detachAndScrapAttachedViews(recycler)

        val itemCount = state.itemCount

        val viewsWithDimension = mutableListOf<Pair<View, Int>>()
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val height = getDecoratedMeasuredHeight(view)
            viewsWithDimension.add(Pair(view, height))
        }

        if (viewsWithDimension.isNotEmpty()) {
            val firstView = viewsWithDimension[0]
            layoutDecoratedWithMargins(firstView.first, 0, 0, width, firstView.second)

            // Example: heights 100, 40, 30, 20 give top 80. The third item spans 80 to 110 and the
            // fourth 80 to 130, because top stays fixed and only the bottom grows.
            var top = viewsWithDimension[0].second

            if (viewsWithDimension.size > 1) {
                top -= viewsWithDimension[1].second / 2
            }

            var lastBottom = top
            for (i in 2 until viewsWithDimension.size) {
                val childView = viewsWithDimension[i]
                layoutDecoratedWithMargins(childView.first, 0, top, width, lastBottom + childView.second)
                lastBottom += childView.second
            }
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // With fewer than two children nothing scrolls. Otherwise all of dy is reported as
        // consumed, though no child is offset.
        if (childCount < 2) return 0

        return dy
    }

    override fun scrollToPosition(position: Int) {
        requestLayout()
    }

    /**
     * The scroller moves toward the target through scrollVerticallyBy.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = LinearSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
