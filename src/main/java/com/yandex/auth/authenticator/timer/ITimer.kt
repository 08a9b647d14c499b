/*
 * Contract for a timer with a Unit signal flow, plus operations to set the next signal time, set
 * it only when none is active, and reset.
 */
package com.yandex.auth.authenticator.timer

import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import kotlinx.coroutines.flow.Flow

interface ITimer {
    val signal: Flow<Unit>

    val hasActiveNextSignalTime: Boolean

    fun setNextSignalTime(time: Time)

    fun setNextSignalTimeIfNotSet(time: Time)

    fun reset()
}
