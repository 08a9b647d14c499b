package com.yandex.browser.overlaywindow.fab

import com.yandex.browser.overlaywindow.OverlayViewHolder
import com.yandex.overlayview.`OverlaySwipeViewController$OnSwipeListener`

/**
 * Closes the overlay window when its view is swiped away (FabController hands it to the overlay
 * view holder). Moved, body unchanged, out of com.yandex.browser.newfavorites.WebViewLambda5
 * (id 14).
 */
class `FabController$SwipeCloseListener`(@JvmField val target: Any?) : `OverlaySwipeViewController$OnSwipeListener` {
    override fun onSwipe() {
        (this.target as OverlayViewHolder).destroyOverlayWindow()
    }
}
