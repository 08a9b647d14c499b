/*
 * Encrypts and decrypts backup text with a key that scrypt derives from the password and a fresh
 * salt. The public encode turns text into Base64 of the nonce, the box output and the salt. The
 * public decode reverses this and turns every failure into a BackupEncoderResult instead of
 * throwing.
 */
package com.yandex.auth.authenticator.backup

import com.yandex.auth.authenticator.common.SecretBoxBc
import com.yandex.auth.authenticator.encoding.Base64
import java.security.SecureRandom

// Salt is appended to the end of the encoded backup
private const val SALT_LEN = 16

class BackupEncoderImpl(
    private val scrypt: Scrypt,
) : BackupEncoder {

    override fun encode(
        backup: String,
        password: String,
    ) = run {
        // Empty input gives an empty string without deriving a key, and decode maps it back to
        // empty.
        if (backup.isEmpty()) {
            ""
        } else {
            Base64.encode(
                encode(
                    backup.toByteArray(),
                    password.toByteArray(),
                )
            )
        }
    }

    private fun decode(
        data: ByteArray,
        password: ByteArray,
    ): ByteArray? = run {
        // The 24-byte nonce and the 16-byte salt take 40 bytes, so at least one byte of box output
        // must remain. A failure here throws IllegalArgumentException, which the public decode
        // reports as Error.
        require(data.size > 40) { "Backup data too short" }

        // For 100 bytes, saltIdx is 84: the salt is bytes 84..99, the nonce is bytes 0..23, and
        // the box output is bytes 24..83.
        val saltIdx = data.size - SALT_LEN

        val encData = data.copyOfRange(0, saltIdx)

        val salt = data.copyOfRange(saltIdx, data.size)

        val keyByteArray = scrypt.generateKey(
            value = password,
            salt = salt,
        )

        val boxNonce = encData.copyOfRange(0, 24)

        val cipherText = encData.copyOfRange(24, encData.size)

        SecretBoxBc(keyByteArray).decrypt(
            nonce = boxNonce,
            macAndCiphertext = cipherText,
        )
    }

    private fun encode(
        data: ByteArray,
        password: ByteArray,
    ): ByteArray = run {
        val salt = scrypt.generateSalt()

        val keyByteArray = scrypt.generateKey(
            value = password,
            salt = salt,
        )

        val boxNonce = ByteArray(24)
            .apply { SecureRandom().nextBytes(this) }

        val cipherText = SecretBoxBc(keyByteArray).encrypt(
            nonce = boxNonce,
            plaintext = data,
        )

        // This order must match the slicing in decode: nonce first, salt last.
        boxNonce + cipherText + salt
    }

    override fun decode(
        backup: String,
        password: String,
    ): BackupEncoderResult {
        return try {
            if (backup.isEmpty()) {
                BackupEncoderResult.Success("")
            } else {
                val byteArray = Base64.decode(backup)

                if (byteArray != null) {
                    BackupEncoderResult.Success(
                        value = decode(
                            data = byteArray,
                            password = password.toByteArray(),
                        )!!.decodeToString(),
                    )
                } else {
                    BackupEncoderResult.Error("Not Base64")
                }
            }
        } catch (th: RuntimeException) {
            // A wrong key is recognised only by this exact exception message. Any other runtime
            // failure, including the NullPointerException from a null decrypt result, becomes
            // Error named by its class.
            if (
                th.message == "Decryption failed. Ciphertext failed verification"
            ) {
                BackupEncoderResult.WrongPassword
            } else {
                BackupEncoderResult.Error(
                    th::class.java.simpleName,
                    th.message,
                )
            }
        } catch (th: Throwable) {
            BackupEncoderResult.Error(
                th::class.java.simpleName,
                th.message,
            )
        }
    }
}
