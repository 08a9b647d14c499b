/*
 * Serializable enum naming the two character kinds an OTP may use.
 */
package com.yandex.auth.authenticator.models

import kotlinx.serialization.Serializable

@Serializable
enum class OtpChars {
    digits,
    alpha
}
