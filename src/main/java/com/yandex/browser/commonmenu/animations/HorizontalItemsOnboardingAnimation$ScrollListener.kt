package com.yandex.browser.commonmenu.animations

import androidx.recyclerview.widget.RecyclerView
import com.yandex.browser.base.utils.preferences.CommonPreferences

/**
 * Marks the common menu's horizontal items as scrolled. Moved, body unchanged, out of
 * core.visibility.OnScrollListener (kind 3) beside its only creator,
 * HorizontalItemsOnboardingAnimation.
 */
class `HorizontalItemsOnboardingAnimation$ScrollListener`(
    @JvmField val onVisibleRangeChanged: Any,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // One-shot. The first onScrolled, including the 0, 0 call after layout, stores the
        // flag, zeroes the limit and removes this listener.
        CommonPreferences.setBoolean("common_menu_items_scrolled", true)
        (onVisibleRangeChanged as HorizontalItemsOnboardingAnimation).limit = 0
        recyclerView.removeOnScrollListener(this)
    }
}
