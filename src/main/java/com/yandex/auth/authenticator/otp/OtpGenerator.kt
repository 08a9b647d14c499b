/*
 * Computes one password in two steps. Hmac hashes the HMAC argument, such as a counter, with the
 * secret. The configured HashProcessor then truncates the resulting bytes to a password of the
 * configured length.
 */
package com.yandex.auth.authenticator.otp

import com.yandex.auth.authenticator.models.OtpLength
import com.yandex.auth.authenticator.models.Secret
import com.yandex.auth.authenticator.otp.hmac.HmacAlgorithmArgument
import com.yandex.auth.authenticator.otp.hmac.Hmac

class OtpGenerator internal constructor(
    private val otpLength: OtpLength,
    private val hashProcessor: HashProcessor
) {

    internal fun generate(secret: Secret, value: HmacAlgorithmArgument): OneTimePassword {
        val hashCode = Hmac(secret, value)
        return hashProcessor(hashCode, otpLength)
    }
}
