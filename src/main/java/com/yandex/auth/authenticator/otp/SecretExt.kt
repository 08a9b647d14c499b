/*
 * Derives key bytes for Yandex secrets from the stored secret and, for V1 and V2, the pin, and
 * updates counters of RFC HOTP secrets. byteArrayWithPin picks one of three private generators by
 * version, and each generator strips one leading zero byte at the end. The counter functions
 * return copies and leave non-HOTP secrets unchanged.
 */
package com.yandex.auth.authenticator.otp

import com.ionspin.kotlin.bignum.integer.BigInteger
import com.ionspin.kotlin.bignum.integer.Sign
import com.yandex.auth.authenticator.encoding.ShaEncoder
import com.yandex.auth.authenticator.models.OtpAlgorithm
import com.yandex.auth.authenticator.models.Pin
import com.yandex.auth.authenticator.models.Secret
import com.yandex.auth.authenticator.models.SecretVersion
import com.yandex.auth.authenticator.models.rfc_otp_argument.Counter

/**
 * Returns null when originalByteArray is null. V3 ignores the pin.
 */
fun Secret.Yandex.byteArrayWithPin(pin: Pin): ByteArray? {
    val originalByteArray = originalByteArray
    return originalByteArray?.let { secret ->
        when (version) {
            SecretVersion.V1 -> generateV1SecretByteArray(secret, pin)
            SecretVersion.V2 -> generateV2SecretByteArray(secret, pin)
            SecretVersion.V3 -> generateV3SecretByteArray(secret)
        }
    }
}

private fun dropLeadingZeroIfNecessary(bytes: ByteArray): ByteArray? {
    // Empty input yields null. Only one zero byte is removed, so [0, 0, 5] becomes [0, 5].
    val noNullBytes = bytes.takeIf { it.isNotEmpty() } ?: return null
    return if (noNullBytes.first() == 0.toByte()) {
        noNullBytes.copyOfRange(1, noNullBytes.size)
    } else {
        noNullBytes
    }
}

private fun generateV1SecretByteArray(secret: ByteArray, pin: Pin): ByteArray? {
    // A pin that is not a decimal number makes the result null.
    val pinBigInteger = runCatching { BigInteger.parseString(pin.value, 10) }.getOrNull()
        ?: return null
    // Left-pad the secret to whole 8-byte words and reverse the word order before conversion
    val byteArray = ByteArray(8 - secret.size % 8) + secret
    val newValue256 = BigInteger.fromUByteArray(
        byteArray.asUByteArray().chunked(8).reversed().flatten().toUByteArray(),
        Sign.POSITIVE
    )
    // pin + secret * 10^4
    val otpValue = pinBigInteger + newValue256 * BigInteger.fromInt(10000)
    // These are the magnitude bytes of the positive sum.
    val passwordDigest = otpValue.toUByteArray().asByteArray()
    return dropLeadingZeroIfNecessary(passwordDigest)
}

private fun generateV2SecretByteArray(secret: ByteArray, pin: Pin): ByteArray? {
    // The pin bytes come before the secret in the hashed input.
    return dropLeadingZeroIfNecessary(ShaEncoder.sha256(pin.byteArray + secret))
}

private fun generateV3SecretByteArray(secret: ByteArray): ByteArray? {
    return dropLeadingZeroIfNecessary(ShaEncoder.sha256(secret))
}

fun Secret.Rfc.incrementCounter(): Secret.Rfc {
    // Secrets that are not HOTP are returned as they are.
    val hotp = otpAlgorithm as? OtpAlgorithm.Hotp ?: return this
    return updateCounter(hotp.counter.next())
}

fun Secret.Rfc.updateCounter(newValue: Counter): Secret.Rfc {
    val hotp = otpAlgorithm as? OtpAlgorithm.Hotp ?: return this
    return copy(otpAlgorithm = hotp.copy(newValue))
}
