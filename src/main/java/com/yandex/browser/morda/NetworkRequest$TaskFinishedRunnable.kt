package com.yandex.browser.morda

/**
 * Reports [NetworkRequest]'s task finished without a reschedule.
 * Moved out of MainRootRunnable (kind 4).
 */
class `NetworkRequest$TaskFinishedRunnable`(private val target: NetworkRequest) : Runnable {
    override fun run() {
        (target as NetworkRequest).taskFinished(false)
        return
    }
}
