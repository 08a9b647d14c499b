package com.yandex.smartcam.screen.fullscreens

import kotlinx.coroutines.channels.ProducerScope

/**
 * Holds only the producer scope; the class has no behaviour of its own.
 */
internal class DivProControllerScreenObserverFlowCallbackFlow1Observer1(
    val producerScope: ProducerScope<*>
)
