package com.yandex.browser.speech.alice

/**
 * Stops spotting at once for [SpotterState]'s controller.
 * Moved out of MainRootRunnable (kind 18).
 */
class `SpotterState$StopRunnable`(private val target: SpotterState) : Runnable {
    override fun run() {
        (target as SpotterState).`this$0`.stopSpottingImmediately()
        return
    }
}
