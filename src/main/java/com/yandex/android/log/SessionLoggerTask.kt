/*
 * Holds two follow-up steps of the session logger's event queue, both run on its handler thread.
 * Id 0 asks the wait provider and, if it answers true, posts id 1. Id 1 empties the pending queue
 * back through offer.
 */
package com.yandex.android.log

import com.yandex.android.utils.NamedRunnable
import org.apache.commons.collections4.queue.CircularFifoQueue
import ru.yandex.se.scarab.api.common.Event

class SessionLoggerTask(sessionLoggerImpl: SessionLoggerImpl?, private val classId: Int) :
    NamedRunnable((if (classId == 1) "sendPendingBuilders" else "watingForMetrica"), 0) {
    private val this0: SessionLoggerImpl = sessionLoggerImpl!!

    override fun execute() {
        when (classId) {
            0 -> {
                val provider = this0.mWaitForMetrica
                if (provider != null && provider.get() as Boolean) {
                    this0.mSessionLoggerHandler.post(SessionLoggerTask(this0, 1))
                }
            }

            else -> {
                val impl = this0
                val pendingBuilders: CircularFifoQueue<Event> = impl.mPendingBuilders
                val iterator = pendingBuilders.iterator()
                while (iterator.hasNext()) {
                    val event = iterator.next() as Event
                    // Removing each event before offering it means every event is re-posted once,
                    // in queue order. An event returns to the queue only if the provider is null
                    // again.
                    iterator.remove()
                    impl.offer(event)
                }
            }
        }
    }
}
