/*
 * Extends the dashboard layout manager with two overrides. Measuring reads the width and height
 * specs and then throws a NullPointerException. After items are removed, the base handling runs
 * first, and then the last child view is removed on the next animation frame.
 */
package com.yandex.browser.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.browser.dashboard.morda.DashboardLayoutManager

class DashboardLayoutManagerExtension : DashboardLayoutManager() {
    override fun onMeasure(
        recycler: RecyclerView.Recycler, state: RecyclerView.State,
        widthSpec: Int, heightSpec: Int
    ) {
        val specHeightMode = View.MeasureSpec.getMode(heightSpec)
        val specWidthMode = View.MeasureSpec.getMode(widthSpec)

        val specWidthSize = View.MeasureSpec.getSize(widthSpec)
        val specHeightSize = View.MeasureSpec.getSize(heightSpec)

        // Measuring through this layout manager always fails.
        throw NullPointerException()
    }

    override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsRemoved(recyclerView, positionStart, itemCount)
        recyclerView.measuredHeight
        // postOnAnimation delays the removal, so childCount is read when the runnable runs, not
        // when items are removed.
        postOnAnimation { removeView(getChildAt(childCount - 1)) }
    }
}
