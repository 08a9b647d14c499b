package com.yandex.browser.speech.alice

/**
 * The delayed start of [SpotterController]'s current state.
 * Moved out of MainRootRunnable (kind 17).
 */
class `SpotterController$StartDelayedRunnable`(private val target: SpotterController) : Runnable {
    override fun run() {
        (target as SpotterController).mState.start()
        return
    }
}
