package com.yandex.quark.contracts.internal.consumer.cache

import com.yandex.quark.alice.AliceState
import com.yandex.quark.audio.`DefaultAudioSource$$ExternalSyntheticLambda0`
import com.yandex.quark.contracts.internal.alice.AliceEvent

/**
 * Keeps what a new Alice event listener is replayed: whether IsReady was seen, and the current
 * state (given at construction, then replaced by each StateChanged event).
 */
class AliceEventReplayCache(private var state: Any?) : ReplayCache {
    private var isReady: Boolean = false

    /**
     * IsReady and StateChanged update the replayed state. The other listed events are not cached,
     * and any unlisted event type throws.
     */
    override fun save(event: Any?) {
        val it = event as AliceEvent
        synchronized(this) {
            when (it) {
                AliceEvent.IsReady -> {
                    isReady = true
                }
                is AliceEvent.StateChanged -> {
                    state = it.newState
                }
                is AliceEvent.ErrorReceived,
                is AliceEvent.ResponseReceived,
                is AliceEvent.RequestReceived,
                is AliceEvent.CapabilityStateChanged,
                -> {
                    // pass
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * This shares the instance lock with save, so a new listener gets IsReady (if already seen)
     * and then the current state, with no update interleaved.
     */
    @Synchronized
    override fun traverse(lambda: `DefaultAudioSource$$ExternalSyntheticLambda0`) {
        /*
        When receiving a new listener, the current state is immediately extended to it
        */
        if (isReady) {
            lambda(AliceEvent.IsReady)
        }

        // state must already hold an AliceState, from the constructor or a StateChanged event,
        // or this cast throws.
        lambda(AliceEvent.StateChanged(state as AliceState))
    }
}
