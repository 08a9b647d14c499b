package com.yandex.smartcamera.bottomsheet

import android.view.View

/**
 * Once the sheet is laid out, updates its half-expanded ratio and applies the theme on
 * initialization (kind 25 of the merged org.chromium.ui.DropdownLayoutChangeListener, moved here
 * with its body unchanged).
 */
class `BaseBottomSheetResultsViewHolder$LayoutListener`(
    @JvmField val owner: BaseBottomSheetResultsViewHolder
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)

        owner.updateHalfExpandedRatio()
        owner.view.postInvalidate()

        // The theme is applied at most once, and only if the feature is enabled.
        if (!owner.themeAppliedOnInitialize) {
            owner.themeAppliedOnInitialize = true
            if (owner.themeProvider.featureEnabled) {
                owner.applyThemeInternal()
            }
        }
    }
}
