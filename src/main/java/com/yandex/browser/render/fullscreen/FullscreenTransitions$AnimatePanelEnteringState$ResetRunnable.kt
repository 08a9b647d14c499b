package com.yandex.browser.render.fullscreen

import com.yandex.browser.render.fullscreen.`FullscreenTransitions$AnimatePanelEnteringState` as AnimatePanelEnteringState

/**
 * The completion of [AnimatePanelEnteringState]'s animation: resets the state.
 * Moved out of MainRootRunnable (kind 1).
 */
class `FullscreenTransitions$AnimatePanelEnteringState$ResetRunnable`(private val target: AnimatePanelEnteringState) : Runnable {
    override fun run() {
        (target as AnimatePanelEnteringState).reset()
        return
    }
}
