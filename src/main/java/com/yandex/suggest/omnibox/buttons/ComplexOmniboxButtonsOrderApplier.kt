package com.yandex.suggest.omnibox.buttons

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.suggest.OmniboxViewConfiguration

internal class ComplexOmniboxButtonsOrderApplier(
    val omniboxViewConfiguration: OmniboxViewConfiguration,
    val buttonsFeaturesGap: Int
) {

    var currentVisibleIds: Set<Int> = HashSet()

    /**
     * Tranforms List<View> with orders [1 .. N] into
     * X <-> 1, 1 <-> 2, 2 <-> 3, ..., N-1 <-> N, N <-> Y
     *
     * Sides particularity is that they may anchor against
     * parent or the other side start <-> end.
     *
     * Payload:
     *
     * 1 <-> 2
     * X <-> 1 -- special case
     *
     * 1 <-> 2
     * 1 <-> Y -- special case
     */
    fun applyOrderToViews(list: ArrayList<View>, isEnd: Boolean) {
        // An empty list leaves every view's constraints untouched.
        if (list.isEmpty()) return

        // The first view is pinned to the parent on the chosen side and gets no gap margin.
        val firstView = list.first()
        (firstView.layoutParams as ConstraintLayout.LayoutParams).run {
            if (isEnd) {
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            } else {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            }
            // Reassigning the mutated params makes the view request a new layout.
            firstView.layoutParams = this
        }

        //consecutive list of pairs
        list.windowed(size = 2, step = 1, partialWindows = false)
            .forEach { view ->
                val viewToAnchor = view[0]
                // Each view is chained to the one before it. For [a, b, c] with isEnd, b's end
                // goes to a's start and c's end goes to b's start, so the row grows from the end
                // edge.
                val viewToConnect = view[1]

                (viewToConnect.layoutParams as ConstraintLayout.LayoutParams).run {
                    if (isEnd) {
                        endToStart = viewToAnchor.id
                        marginEnd = buttonsFeaturesGap
                    } else {
                        startToEnd = viewToAnchor.id
                        marginStart = buttonsFeaturesGap
                    }
                    viewToConnect.layoutParams = this
                }
            }
    }
}
