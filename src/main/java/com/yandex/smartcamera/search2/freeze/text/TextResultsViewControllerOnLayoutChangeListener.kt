/*
 * Acts on one layout pass of the view it is attached to and then stops listening, so it reads
 * sizes that exist only after layout. One branch feeds the measured height into
 * calcHalfExpandedOffset. The other adds the buttons strip height to the sheet's expanded offset.
 */
package com.yandex.smartcamera.search2.freeze.text

import android.view.View

/**
 * One-shot layout listener: mode 0 recalculates the half-expanded offset,
 * any other mode pads the text scroll view so it ends above the buttons.
 */
class TextResultsViewControllerOnLayoutChangeListener(
    private val controller: TextResultsViewController,
    private val mode: Int,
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
        when (mode) {
            0 -> {
                // Removing itself first keeps later layouts from repeating the recalculation.
                view.removeOnLayoutChangeListener(this)
                controller.calcHalfExpandedOffset(view.height)
            }
            else -> {
                view.removeOnLayoutChangeListener(this)
                val textScrollView = controller.textScrollView
                val expandedOffset = controller.resultsViewHolder.bottomSheetBehavior.expandedOffset
                // For example, a 200 px buttons strip and an expandedOffset of 50 give 250 px of
                // bottom padding, so the last lines can scroll clear of the buttons.
                val paddingBottom = controller.buttonsScrollView.height + expandedOffset
                textScrollView.setPadding(
                    textScrollView.paddingLeft,
                    textScrollView.paddingTop,
                    textScrollView.paddingRight,
                    paddingBottom
                )
            }
        }
    }
}
