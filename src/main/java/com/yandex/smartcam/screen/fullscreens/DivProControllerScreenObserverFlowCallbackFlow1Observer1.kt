package com.yandex.smartcam.screen.fullscreens

import kotlinx.coroutines.channels.ProducerScope

/**
 * A screen observer: holds the producer scope that screen results are sent through.
 */
class DivProControllerScreenObserverFlowCallbackFlow1Observer1(
    @JvmField val callbackScope: ProducerScope<DivProScreenResult>
) {
    /** Sends without suspending; a closed or full channel drops the result (Java callers). */
    fun send(result: DivProScreenResult) {
        callbackScope.trySend(result)
    }
}
