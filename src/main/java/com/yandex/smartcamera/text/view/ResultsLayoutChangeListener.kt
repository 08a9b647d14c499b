/*
 * A one-shot layout listener for the entities holder that unregisters itself and then, depending
 * on classId, either recomputes the half-expanded offset from the view height or sets the bottom
 * padding of the text scroll view.
 */
package com.yandex.smartcamera.text.view

import android.view.View

class ResultsLayoutChangeListener(
    private val holder: EntitiesTextBottomSheetResultsViewHolder,
    private val classId: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing the listener first makes it run once for each registration.
        view.removeOnLayoutChangeListener(this)
        if (classId == 0) {
            holder.calcHalfExpandedOffset(view.height)
        } else {
            val textScrollView = holder.textScrollView
            // The bottom padding is the sheet's expanded offset plus the buttons strip height,
            // e.g. 100 + 200 = 300 px.
            textScrollView.setPadding(
                textScrollView.paddingLeft,
                textScrollView.paddingTop,
                textScrollView.paddingRight,
                holder.bsBehavior.expandedOffset + holder.buttonsScrollView.height
            )
        }
    }
}
