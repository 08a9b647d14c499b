package ru.yandex.se.scarab.api.common

import com.yandex.quark.alice.AliceState
import com.yandex.quark.audio.`DefaultAudioSource$$ExternalSyntheticLambda0`
import com.yandex.quark.contracts.internal.alice.AliceEvent
import com.yandex.quark.contracts.internal.consumer.cache.ReplayCache
import java.util.ArrayDeque

/**
 * Shared holder whose behaviour depends on [classId]; [yandexUid] keeps the wrapped object
 * and [valid] a flag whose meaning depends on that object.
 */
class UserId : ReplayCache {
    @JvmField
    val classId: Int
    @JvmField
    var valid: Boolean = false
    @JvmField
    var yandexUid: Any? = null

    constructor(names: Any?, type: Int) {
        this.classId = type
        yandexUid = names
    }

    constructor(type: Int) {
        this.classId = type
    }

    // Kinds 1, 5 and 6 (the MetricsState, ParametersBuilder and InternalJsonWriter roles): no file
    // creates them; MetricsState is in no file and the other two are dead copies of library
    // internals; cut.

    constructor(valid: Boolean, yandexUid: RequestId) {
        this.classId = 0

        this.valid = valid
        this.yandexUid = yandexUid
    }

    constructor() {
        this.classId = 8

        valid = false
        yandexUid = ArrayDeque<String>()
    }

    // Kinds 9 (the dialog input's Oknyx click listener) and 10 (the toolbar's offset accessor)
    // moved to AliceDialogOknyxClickListener and BottomNavigationToolbarOffsetAccessorImpl.

    // Kind 4 (the SBP payment's polling handler: checkResponse, extractPollingResult) moved to
    // com.yandex.xplat.payment.sdk.SbpPaymentPollingHandler, which BillingService builds.

    /**
     * IsReady and StateChanged update the replayed state. The other listed events are not cached,
     * and any unlisted event type throws.
     */
    override fun save(event: Any?) {
        val it = event as AliceEvent
        synchronized(this) {
            when (it) {
                AliceEvent.IsReady -> {
                    valid = true
                }
                is AliceEvent.StateChanged -> {
                    yandexUid = it.newState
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
        if (valid) {
            lambda(AliceEvent.IsReady)
        }

        // yandexUid must already hold an AliceState, from the constructor or a StateChanged event,
        // or this cast throws.
        lambda(AliceEvent.StateChanged(yandexUid as AliceState))
    }

    // Kind 12's stop() and start() (the fetcher accumulator's debounced task) moved to
    // ru.yandex.videoplayer.multiplatform.fetcher.DebouncedProcessTask.

    /**
     * Only classId 0 has its own text, and it shows yandexUid in the second field. Every other
     * classId falls back to the default text.
     */
    override fun toString(): String {
        return when (classId) {
            0 -> "null, ${yandexUid}, ${null}, ${null}, ${null}, ${null}, ${null}, ${null}, ${null}, ${null}, ${null}"
            else -> {
                super.toString()
            }
        }
    }
}
