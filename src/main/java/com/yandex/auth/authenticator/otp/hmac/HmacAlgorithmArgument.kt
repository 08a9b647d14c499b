/*
 * Wraps the bytes fed to an HMAC; the secondary constructor takes them from a counter's
 * byteArray().
 */
package com.yandex.auth.authenticator.otp.hmac

import com.yandex.auth.authenticator.models.rfc_otp_argument.Counter

internal class HmacAlgorithmArgument(private val value: ByteArray) {
    internal constructor(counter: Counter) : this(counter.byteArray())

    internal fun toByteArray(): ByteArray = value
}
