/*
 * Pairs an HOTP password with the counter value it was computed from.
 */
package com.yandex.auth.authenticator.otp

import com.yandex.auth.authenticator.models.rfc_otp_argument.Counter

class CounterBasedPassword(
    val value: OneTimePassword,
    val counter: Counter,
)
