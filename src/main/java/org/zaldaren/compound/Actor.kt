/*
 * Queues launched merge jobs in an unbounded channel; one consumer coroutine joins them in arrival
 * order, waiting for each to finish before taking the next.
 */
package org.zaldaren.compound

import com.yandex.iot.common.coroutine.SdkCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

class Actor(scope: SdkCoroutineScope) {
    val channel = Channel<Job>(capacity = Channel.UNLIMITED)

    init {
        scope.launchNamed("Actor consumer") {
            channel.consumeEach { job ->
                // all messages must be processed serially
                job.join()
            }
        }
    }
}
