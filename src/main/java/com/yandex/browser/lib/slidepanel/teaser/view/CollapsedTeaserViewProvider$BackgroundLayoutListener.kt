package com.yandex.browser.lib.slidepanel.teaser.view

import android.view.View

/**
 * Gives the laid-out view [CollapsedTeaserViewProvider]'s gradient background, once.
 * Moved out of the shared org.chromium.ui.DropdownLayoutChangeListener (its kind 16), body unchanged.
 */
class `CollapsedTeaserViewProvider$BackgroundLayoutListener`(private val owner: CollapsedTeaserViewProvider) : View.OnLayoutChangeListener {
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

        val collapsedTeaserViewProvider = owner
        v.background = CollapsedTeaserViewProvider.`_access$createBackgroundGradientDrawable`(collapsedTeaserViewProvider)
        v.alpha = 0.3f
    }
}
