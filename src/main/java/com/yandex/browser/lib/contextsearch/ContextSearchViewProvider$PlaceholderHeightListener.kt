package com.yandex.browser.lib.contextsearch

import android.view.View
import com.yandex.browser.RootLayoutDimensions

/**
 * Sizes [ContextSearchViewProvider]'s content placeholder once the content is laid out.
 * Moved out of the shared org.chromium.ui.DropdownLayoutChangeListener (its kind 6), body unchanged.
 */
class `ContextSearchViewProvider$PlaceholderHeightListener`(private val owner: ContextSearchViewProvider) : View.OnLayoutChangeListener {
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

        val rootLayoutDimensions: RootLayoutDimensions = owner.rootLayoutDimensions
        // Screen 2000, bottom margin 100 and content top 300 give 1600. Layout is
        // requested only when the height differs.
        val height = rootLayoutDimensions.mScreenHeight -
                rootLayoutDimensions.mCurrentMargins.bottom -
                owner.content.top

        if (height != owner.contentPlaceholder!!.layoutParams.height) {
            owner.contentPlaceholder!!.layoutParams.height = height
            owner.contentPlaceholder!!.requestLayout()
        }
    }
}
