/*
 * Suspends coroutines for a Time's duration and turns a null Time into Time.ZERO.
 */
package com.yandex.auth.authenticator.extensions

import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import kotlinx.coroutines.delay

suspend fun Time.delay() {
    delay(duration)
}

/**
 * Both functions would otherwise compile to the same JVM signature, so the renamed one avoids a
 * clash.
 */
@JvmName("delayTime")
suspend fun delay(time: Time) = time.delay()

val Time?.orZero: Time
    get() {
        return if (this != null) this else Time.ZERO
    }
