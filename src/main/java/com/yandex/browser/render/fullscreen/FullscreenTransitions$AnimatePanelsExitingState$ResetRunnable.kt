package com.yandex.browser.render.fullscreen

import com.yandex.browser.render.fullscreen.`FullscreenTransitions$AnimatePanelsExitingState$AnimationTask` as AnimationTask

/**
 * The completion of [AnimationTask]'s panels exiting animation: resets the exiting state.
 * Moved out of MainRootRunnable (kind 2), then beside its state with the animation task.
 */
class `FullscreenTransitions$AnimatePanelsExitingState$ResetRunnable`(private val target: AnimationTask) : Runnable {
    override fun run() {
        target.target.reset()
        return
    }
}
