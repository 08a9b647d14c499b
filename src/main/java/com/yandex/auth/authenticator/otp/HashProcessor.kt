/*
 * Contract for turning raw HMAC bytes and a length into a one-time password.
 */
package com.yandex.auth.authenticator.otp

import com.yandex.auth.authenticator.models.OtpLength

interface HashProcessor {
    operator fun invoke(value: ByteArray, otpLength: OtpLength): OneTimePassword
}
