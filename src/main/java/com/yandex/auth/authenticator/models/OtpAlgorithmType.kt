/*
 * Plain enum of the two OTP kinds, returned by OtpAlgorithm.algorithmType.
 */
package com.yandex.auth.authenticator.models

enum class OtpAlgorithmType {
    Totp, Hotp
}
