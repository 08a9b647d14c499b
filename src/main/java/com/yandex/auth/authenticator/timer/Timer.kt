/*
 * Keeps one pending signal time in a state flow. Each non-null value becomes a delayed emission on
 * signal. reset clears the time, and setNextSignalTimeIfNotSet keeps a time that has not yet
 * passed.
 */
package com.yandex.auth.authenticator.timer

import com.yandex.auth.authenticator.extensions.delay
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class Timer(
    private val clock: IClock
) : ITimer {

    /**
     * Null means no pending time. Being a StateFlow, setting a value equal to the current one
     * emits nothing, so repeating a time does not re-arm signal.
     */
    private val mutableNextSignalTime = MutableStateFlow<Time?>(value = null)

    override val hasActiveNextSignalTime: Boolean
        get() {
            // A time equal to now still counts as active because a zero difference passes; null
            // gives false.
            return mutableNextSignalTime.value?.let { nextSignalTime ->
                nextSignalTime - clock.now >= Time.ZERO
            } ?: false
        }

    // Waits until each newly set signal time is reached, then emits.
    override val signal: Flow<Unit> =
        mutableNextSignalTime.filterNotNull()
            .map { nextSignalTime ->
                val remaining = nextSignalTime - clock.now
                // A past time skips the delay and emits at once. Values set during a delay are
                // conflated, so only the latest is handled next.
                if (remaining.seconds >= 0) remaining.delay()
            }

    override fun reset() {
        mutableNextSignalTime.value = null
    }

    override fun setNextSignalTime(time: Time) {
        mutableNextSignalTime.value = time
    }

    override fun setNextSignalTimeIfNotSet(time: Time) {
        if (hasActiveNextSignalTime) return
        setNextSignalTime(time = time)
    }
}
