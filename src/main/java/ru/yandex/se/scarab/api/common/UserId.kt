package ru.yandex.se.scarab.api.common

import java.util.ArrayDeque

/**
 * Shared holder whose behaviour depends on [classId]; [yandexUid] keeps the wrapped object
 * and [valid] a flag whose meaning depends on that object.
 */
class UserId {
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

    constructor(valid: Boolean, yandexUid: RequestId?) {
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

    // The ReplayCache role (save, traverse) moved to
    // com.yandex.quark.contracts.internal.consumer.cache.AliceEventReplayCache; no file creates a
    // UserId as a ReplayCache.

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
