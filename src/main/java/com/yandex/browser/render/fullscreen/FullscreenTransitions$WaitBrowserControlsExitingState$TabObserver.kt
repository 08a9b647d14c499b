package com.yandex.browser.render.fullscreen

import com.yandex.browser.render.fullscreen.`FullscreenTransitions$WaitBrowserControlsExitingState` as WaitBrowserControlsExitingState
import org.chromium.chrome.browser.tab.EmptyTabObserver

/**
 * The Chromium tab observer of [WaitBrowserControlsExitingState], moved out of AliceFileAttachmentsTabObserver (kind 19).
 */
class `FullscreenTransitions$WaitBrowserControlsExitingState$TabObserver`(private val owner: WaitBrowserControlsExitingState) : EmptyTabObserver() {
    override fun onFrameInfoUpdated(
        canGoBack: Boolean, topControlsShownRatio: Float, canGoForward: Boolean,
        bottomControlsShownRatio: Float, contentHeight: Int
    ) {
        if ((owner as WaitBrowserControlsExitingState).isReady(
                topControlsShownRatio, bottomControlsShownRatio,
                canGoBack, canGoForward
            )
        ) {
            (owner as WaitBrowserControlsExitingState).reset()
        }
    }
}
