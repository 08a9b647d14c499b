/*
 * Computes an HMAC with javax.crypto.Mac, keyed from the secret when constructed; update may be
 * called repeatedly before complete returns the digest.
 */
package com.yandex.auth.authenticator.otp.hmac

import com.yandex.auth.authenticator.models.Secret
import com.yandex.auth.authenticator.otp.ext.cryptoSecretKeySpec
import com.yandex.auth.authenticator.otp.ext.hmacAlgorithm

import javax.crypto.Mac

internal class HmacImpl(secret: Secret) : Hmac {
    private val mac: Mac

    init {
        mac = Mac.getInstance(secret.algorithm.hmacAlgorithm)
        mac.init(secret.cryptoSecretKeySpec)
    }

    override fun update(data: HmacAlgorithmArgument): Hmac {
        mac.update(data.toByteArray())
        return this
    }

    override fun complete(): ByteArray {
        // doFinal also resets the Mac to its keyed state, so the same instance can digest another
        // message.
        return mac.doFinal()
    }
}
