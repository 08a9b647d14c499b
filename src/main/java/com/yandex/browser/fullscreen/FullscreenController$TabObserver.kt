package com.yandex.browser.fullscreen

import com.yandex.browser.tabs.ChromiumTab
import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab

/**
 * The Chromium tab observer of [FullscreenController], moved out of AliceFileAttachmentsTabObserver (kind 6).
 */
class `FullscreenController$TabObserver`(private val owner: FullscreenController) : EmptyTabObserver() {
    override fun onDestroyed(tab: Tab) {
        tab.removeObserver(this)
    }

    override fun onHidden(tab: ChromiumTab, reason: Int) {
        // Reason 1 is the one the class 4 branch maps to ACTIVITY_HIDDEN. For that reason
        // fullscreen is kept; any other hide leaves fullscreen and resets system UI
        // visibility to 0.
        if (reason != 1) {
            val controller = owner as FullscreenController
            val fullscreenState = controller.mFullscreenState
            // Only an active fullscreen is torn down: the state is notified, visibility is
            // set to 0 and then applied.
            if (fullscreenState.isFullscreen()) {
                fullscreenState.notifyFullscreenToggled(null, null)
                val systemUiVisibilityHelper = controller.mSystemUiVisibilityHelper
                systemUiVisibilityHelper.mLastSystemUiVisibility = 0
                systemUiVisibilityHelper.applyLastSystemUiVisibility()
            }
        }
    }

    override fun onShown(tab: Tab?) {
        val controller = owner as FullscreenController
        controller.toggleFullscreenModeInternal(
            controller.mFullscreenState.mFullscreenTab == tab, tab,
            if (!tab!!.isInitialized()) null
            else FullscreenTabState.from(tab.getTabUserDataHost()).mFullscreenOptions
        )
    }
}
