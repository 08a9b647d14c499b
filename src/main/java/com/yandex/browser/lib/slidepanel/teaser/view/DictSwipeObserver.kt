/*
 * Hides or refreshes the owning DictViewHolder in response to horizontal tab swipes. When a swipe
 * is about to start and the registry and extra resource both exist, the bottom control's extra
 * resource is invalidated and triggers a bitmap capture. A committed direction 0 swipe calls
 * hideViewInternal(false), and the view is refreshed again before deactivation. A committed
 * direction 1 swipe refreshes the view after it ends.
 */
package com.yandex.browser.lib.slidepanel.teaser.view

import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.helpers.TabHorizontalSwipeGestureObserver
import yads.DictViewHolder

class DictSwipeObserver(
    private val owner: DictViewHolder
) : TabHorizontalSwipeGestureObserver {

    override fun onBeforeSwipeActivated() {
        val registry = owner.extraPartRegistry.value
        if (registry != null) {
            val bottomControl = registry.controlsHolder.mBottomControl
            val extraResource = bottomControl.mExtraResource
            if (extraResource != null) {
                extraResource.invalidate()
                bottomControl.mExtraResource.triggerBitmapCapture()
            }
        }
    }

    override fun onSwipeActivated(direction: Int, committed: Boolean) {
        if (committed && direction == 0) {
            owner.hideViewInternal(false)
        }
    }

    override fun onSwipeDeactivated(direction: Int, committed: Boolean, controller: TabController?) {
        if (direction == 1 && committed) {
            owner.updateTabViewState(controller?.tabId?.toString())
        }
    }

    override fun onBeforeSwipeDeactivated(
        direction: Int,
        committed: Boolean,
        controller: TabController?
    ) {
        // When committed, uses the target controller's tab id, or null if there is no controller;
        // otherwise uses the id from the provider.
        val id = if (committed) controller?.tabId?.toString() else owner.tabIdProvider.id
        if (direction == 0) {
            owner.updateTabViewState(id)
        }
    }
}
