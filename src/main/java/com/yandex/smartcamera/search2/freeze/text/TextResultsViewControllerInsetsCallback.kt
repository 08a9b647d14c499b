package com.yandex.smartcamera.search2.freeze.text

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

/**
 * Window insets handler: mode 0 grows the buttons container by the bottom inset,
 * any other mode stores the bottom inset and recalculates the half-expanded offset.
 */
class TextResultsViewControllerInsetsCallback(
    private val controller: TextResultsViewController,
    private val mode: Int,
) : (View, WindowInsetsCompat, Insets, Insets) -> Unit {

    override fun invoke(
        view: View,
        windowInsets: WindowInsetsCompat,
        initialPadding: Insets,
        initialMargin: Insets
    ) {
        // Mode 0 example: a base height of 150 and a bottom inset of 48 give 198. The height is
        // replaced, not added to, so repeated inset dispatches do not pile up.
        when (mode) {
            0 -> {
                // 519 is the inset type mask used for the bottom offset
                val systemInsets = windowInsets.getInsets(519)
                controller.buttonsScrollView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = controller.buttonsScrollViewHeight + systemInsets.bottom
                }
            }
            else -> {
                // This must be set before calcHalfExpandedOffset, which reads insetBottom.
                controller.insetBottom = windowInsets.getInsets(519).bottom
                controller.calcHalfExpandedOffset(controller.resultsViewHolder.resultsLayout.height)
            }
        }
    }
}
