/*
 * Creates HmacImpl instances and offers a one-shot helper that keys, feeds one argument and
 * returns the digest.
 */
package com.yandex.auth.authenticator.otp.hmac

import com.yandex.auth.authenticator.models.Secret

internal class HmacFactory {
    fun create(secret: Secret): Hmac = HmacImpl(secret)
}

/**
 * Each call builds a new factory and Mac, so nothing is shared between calls.
 */
internal fun Hmac(
    secret: Secret,
    data: HmacAlgorithmArgument,
): ByteArray {
    return HmacFactory().create(secret).update(data).complete()
}
