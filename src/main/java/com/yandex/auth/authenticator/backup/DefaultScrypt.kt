/*
 * Wraps Bouncy Castle scrypt. generateKey fixes the cost parameters and passes them to generate,
 * which hands every argument to SCrypt.generate unchanged.
 */
package com.yandex.auth.authenticator.backup

import java.security.SecureRandom
import org.bouncycastle.crypto.generators.SCrypt

internal object DefaultScrypt : Scrypt {

    override fun generateKey(value: ByteArray, salt: ByteArray): ByteArray {
        // N = 32768, r = 20, p = 1, 32-byte key
        return generate(value, salt, 32768, 20, 1, 32)
    }

    override fun generateSalt(): ByteArray {
        // Each salt is 16 bytes from a new SecureRandom created on every call.
        val salt = ByteArray(16)
        SecureRandom().nextBytes(salt)
        return salt
    }

    override fun generate(value: ByteArray, salt: ByteArray, n: Int, r: Int, p: Int, dkLen: Int): ByteArray {
        return SCrypt.generate(value, salt, n, r, p, dkLen)
    }
}
