/*
 * Emits the current clock time once per period without end, the first time at once or, when
 * immediate is false, after one period. It stops only when its collector is cancelled.
 */
package com.yandex.auth.authenticator.library.ui.utils

import com.yandex.auth.authenticator.extensions.delay
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.timer.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun CoroutineScope.timer(period: Time, immediate: Boolean = true): Flow<Time> = flow {
    if (!immediate) delay(period)

    while (true) {
        emit(Clock.now)
        delay(period)
    }
}
