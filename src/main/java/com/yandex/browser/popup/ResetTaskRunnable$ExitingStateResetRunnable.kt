package com.yandex.browser.popup

import com.yandex.browser.render.fullscreen.`FullscreenTransitions$AnimatePanelsExitingState` as AnimatePanelsExitingState

/**
 * The completion of [ResetTaskRunnable]'s panels exiting animation (kind 19): resets the exiting
 * state.
 * Moved out of MainRootRunnable (kind 2).
 */
class `ResetTaskRunnable$ExitingStateResetRunnable`(private val target: ResetTaskRunnable) : Runnable {
    override fun run() {
        ((target as ResetTaskRunnable).target as AnimatePanelsExitingState).reset()
        return
    }
}
