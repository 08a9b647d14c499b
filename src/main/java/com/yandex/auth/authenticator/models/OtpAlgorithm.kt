/*
 * Models the one-time-password algorithm as a sealed type: the time-based variant carries a
 * refresh period, the counter-based one a counter, and each reports its type enum and a lowercase
 * name.
 */
package com.yandex.auth.authenticator.models

import com.yandex.auth.authenticator.models.rfc_otp_argument.Counter
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import kotlin.time.Duration.Companion.seconds
import kotlinx.serialization.Serializable

@Serializable
sealed interface OtpAlgorithm {
    val algorithmType: OtpAlgorithmType
    val algorithmName: String

    data class Totp(val period: Time = DEFAULT_COUNTER_UPDATE_PERIOD) : OtpAlgorithm {
        override val algorithmType: OtpAlgorithmType get() = OtpAlgorithmType.Totp
        override val algorithmName: String get() = "totp"
    }

    data class Hotp(val counter: Counter = Counter.ZERO) : OtpAlgorithm {
        override val algorithmType: OtpAlgorithmType get() = OtpAlgorithmType.Hotp
        override val algorithmName: String get() = "hotp"
    }

    companion object {
        /**
         * Thirty-second period used when a Totp is built without one.
         */
        val DEFAULT_COUNTER_UPDATE_PERIOD: Time = Time(30.seconds)
    }
}
