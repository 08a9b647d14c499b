/*
 * Chainable HMAC: update feeds input bytes and returns itself, complete yields the digest.
 */
package com.yandex.auth.authenticator.otp.hmac

internal interface Hmac {
    fun update(data: HmacAlgorithmArgument): Hmac

    fun complete(): ByteArray
}
