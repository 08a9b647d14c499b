package com.yandex.smartcam.screen.fullscreens

import kotlinx.coroutines.channels.ProducerScope

/**
 * A screen observer: holds the producer scope that screen results are sent through; the class has
 * no behaviour of its own.
 */
class DivProControllerScreenObserverFlowCallbackFlow1Observer1(
    @JvmField val callbackScope: ProducerScope<DivProScreenResult>
)
