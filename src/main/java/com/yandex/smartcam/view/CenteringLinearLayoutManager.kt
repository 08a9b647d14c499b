/*
 * Pads the attached RecyclerView so that its first or last item can sit centred along the layout
 * axis. When either end item is measured, the padding on both sides of that axis becomes half of
 * the leftover space. onLayoutChildren measures position 0 ahead of an empty layout, so the
 * padding is in place before the first pass. The RecyclerView reference is taken on attach and
 * cleared on detach, so padding changes only while the view is attached.
 */
package com.yandex.smartcam.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Задаёт RecyclerView отступы, чтобы первый и последний элементы списка
 * могли располагаться по центру контейнера.
 */
public open class CenteringLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private var recyclerView: RecyclerView? = null

    final override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        super.measureChildWithMargins(child, widthUsed, heightUsed)
        // Only adapter position 0 or the last position get past this check. Every other child
        // returns after normal measuring.
        val position = (child.layoutParams as RecyclerView.LayoutParams).absoluteAdapterPosition.takeIf {
            it == 0 || it + 1 == itemCount
        } ?: return

        when (orientation) {
            HORIZONTAL -> {
                val horizontalMargin = width - child.measuredWidth
                // With width 1080 and child 300, the margin is 780 and each side gets 390. With a
                // margin of 781, the sides get 390 and 391, so they always add up to the margin.
                val padding = horizontalMargin / 2
                val paddingRight = horizontalMargin - padding
                recyclerView?.let { view ->
                    view.setPadding(
                        (if (reverseLayout) paddingRight else padding),
                        view.paddingTop,
                        (if (reverseLayout) padding else paddingRight),
                        view.paddingBottom
                    )
                }
            }

            VERTICAL -> {
                val verticalMargin = height - child.measuredHeight
                val padding = verticalMargin / 2
                val paddingBottomDefault = verticalMargin - padding
                recyclerView?.let { view ->
                    view.setPadding(
                        view.paddingLeft,
                        (if (reverseLayout) paddingBottomDefault else padding),
                        view.paddingRight,
                        (if (reverseLayout) padding else paddingBottomDefault)
                    )
                }
            }
        }
    }

    final override fun onAttachedToWindow(view: RecyclerView) {
        recyclerView = view
    }

    final override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        recyclerView = null
        super.onDetachedFromWindow(view, recycler)
    }

    final override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (childCount == 0 && state.itemCount > 0) {
            // This view is measured only for its padding side effect and is then handed back to
            // the recycler.
            val child = recycler.getViewForPosition(0)
            measureChildWithMargins(child, 0, 0)
            recycler.recycleView(child)
        }
        super.onLayoutChildren(recycler, state)
    }
}
