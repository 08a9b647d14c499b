package com.yandex.browser.render.fullscreen

import com.yandex.browser.render.fullscreen.`FullscreenTransitions$WaitFrameExitingState` as WaitFrameExitingState
import com.yandex.browser.tabs.ChromiumTab
import org.chromium.chrome.browser.tab.EmptyTabObserver

/**
 * The Chromium tab observer of [WaitFrameExitingState], moved out of AliceFileAttachmentsTabObserver
 * (kinds 20 and 21, kept as [classId]: 20 waits for the fullscreen size, 21 for the size before
 * fullscreen).
 */
class `FullscreenTransitions$WaitFrameExitingState$TabObserver`(
    private val owner: WaitFrameExitingState,
    private val classId: Int,
) : EmptyTabObserver() {
    override fun onFrameInfoUpdated(
        canGoBack: Boolean, topControlsShownRatio: Float, canGoForward: Boolean,
        bottomControlsShownRatio: Float, contentHeight: Int
    ) {
        when (classId) {
            20 -> {
                val state = owner as WaitFrameExitingState
                val transitions = state.mTransitions
                // An empty fullscreen size leaves nothing to compare against, so the state resets
                // at once.
                if (transitions.mFullscreenWcSize.isEmpty()) {
                    state.reset()
                } else {
                    val height = transitions.mFullscreenWcSize.height()
                    // Exit counts as done when the content is taller than the fullscreen size or
                    // within 10 px of it. With a height of 1000, content of 992 finishes and 985
                    // waits.
                    if (contentHeight > height || Math.abs(contentHeight - height) < 10) {
                        (state.mTab as ChromiumTab).removeObserver(state.mTabObserver as `FullscreenTransitions$WaitFrameExitingState$TabObserver`)
                        state.reset()
                    }
                }
            }
            21 -> {
                val state =
                    owner as WaitFrameExitingState
                // This resets when the pre-fullscreen size has a zero side, or content is shorter
                // than its height, or within 10 px of it. With a height of 2000, content of 1995
                // resets.
                if (state.mTransitions.mBeforeFullscreenWcSize.x == 0 || state.mTransitions.mBeforeFullscreenWcSize.y == 0 ||
                    contentHeight < state.mTransitions.mBeforeFullscreenWcSize.y ||
                    Math.abs(contentHeight - state.mTransitions.mBeforeFullscreenWcSize.y) < 10
                ) {
                    state.reset()
                }
            }
        }
    }
}
