package com.yandex.auth.authenticator.library.support

import com.yandex.auth.authenticator.common.SecretBoxBc
import com.yandex.auth.authenticator.support.MessageEncryptor
import org.bouncycastle.crypto.digests.Blake2bDigest
import org.bouncycastle.crypto.engines.Salsa20Engine
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.crypto.params.ParametersWithIV
import org.bouncycastle.math.ec.rfc7748.X25519
import java.security.SecureRandom

/**
 * Seals a message for the owner of a Curve25519 public key: a fresh key pair is made for every
 * message, and the output is the ephemeral public key followed by the secret box of the message
 * (its nonce is the BLAKE2b-192 hash of both public keys). Only the key owner can open it.
 */
object DefaultMessageEncryptor : MessageEncryptor {

    override fun invoke(value: ByteArray, key: ByteArray): ByteArray {
        require(key.size == X25519.POINT_SIZE) { "Public key must be ${X25519.POINT_SIZE} bytes, got ${key.size}" }
        val ephemeralSecret = ByteArray(X25519.SCALAR_SIZE)
        X25519.generatePrivateKey(SecureRandom(), ephemeralSecret)
        val ephemeralPublic = ByteArray(X25519.POINT_SIZE)
        X25519.generatePublicKey(ephemeralSecret, 0, ephemeralPublic, 0)
        val shared = ByteArray(X25519.POINT_SIZE)
        X25519.calculateAgreement(ephemeralSecret, 0, key, 0, shared, 0)

        val nonce = ByteArray(SecretBoxBc.NONCE_BYTES)
        with(Blake2bDigest(SecretBoxBc.NONCE_BYTES * 8)) {
            update(ephemeralPublic, 0, ephemeralPublic.size)
            update(key, 0, key.size)
            doFinal(nonce, 0)
        }
        return ephemeralPublic + SecretBoxBc(hSalsa20(shared)).encrypt(nonce, value)
    }

    /**
     * HSalsa20 of the key with a zero nonce: the Salsa20 core's words 0, 5, 10, 15, 6, 7, 8, 9,
     * taken from the first keystream block (zero nonce and counter) less the input words added to
     * it.
     */
    private fun hSalsa20(key: ByteArray): ByteArray {
        val block = ByteArray(64)
        Salsa20Engine().apply { init(true, ParametersWithIV(KeyParameter(key), ByteArray(8))) }
            .processBytes(ByteArray(64), 0, 64, block, 0)
        val sigma = "expand 32-byte k".toByteArray(Charsets.US_ASCII)
        val out = ByteArray(32)
        intArrayOf(0, 5, 10, 15).forEachIndexed { i, word ->
            putWord(out, i, word(block, word) - word(sigma, i))
        }
        for (i in 0 until 4) putWord(out, 4 + i, word(block, 6 + i))
        return out
    }

    private fun word(bytes: ByteArray, index: Int): Int =
        (0 until 4).fold(0) { acc, b -> acc or ((bytes[index * 4 + b].toInt() and 0xff) shl (8 * b)) }

    private fun putWord(bytes: ByteArray, index: Int, value: Int) {
        for (b in 0 until 4) bytes[index * 4 + b] = (value ushr (8 * b)).toByte()
    }
}
