/*
 * Publishes the controller's tab id into the ActiveMainTabIdProvider state after a horizontal
 * swipe completes; swipes that are not completed leave the state unchanged.
 */
package com.yandex.browser.lib.slidepanel.tab

import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.helpers.TabHorizontalSwipeGestureObserver

internal class TabSwipeObserver(
    private val provider: ActiveMainTabIdProvider,
): TabHorizontalSwipeGestureObserver {
    override fun onSwipeDeactivated(
        position: Int,
        completed: Boolean,
        controller: TabController?,
    ) {
        if (completed) {
            // A null controller or tab id writes null into the state.
            provider._state.value = controller?.tabId?.toString()
        }
    }
}
