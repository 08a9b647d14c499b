/*
 * Makes accessibility services read grid items in adapter order. After the base class fills an
 * item's node info, the item is marked to be read after the view at the previous adapter position
 * and before the view at the next one, but only for views that are currently laid out.
 */
package com.yandex.alice.ui.cloud2.content.suggests

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

internal class AccessibleStaggeredGridLayoutManager(
    spanCount: Int,
    orientation: Int
) : StaggeredGridLayoutManager(spanCount, orientation) {
    override fun onInitializeAccessibilityNodeInfoForItem(recycler: RecyclerView.Recycler, state: RecyclerView.State, view: View,
                                                          info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfoForItem(recycler, state, view, info)

        val position = getPosition(view)
        // Views with no adapter position get no traversal hints; a missing neighbour, such as one
        // that is off screen or at either end of the list, is simply not linked.
        if (position != RecyclerView.NO_POSITION) {
            val previousView = findViewByPosition(position - 1)
            if (previousView != null) {
                info.setTraversalAfter(previousView)
            }

            val nextView = findViewByPosition(position + 1)
            if (nextView != null) {
                info.setTraversalBefore(nextView)
            }
        }
    }
}
