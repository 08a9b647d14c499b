/*
 * Decrypts a record holding a Base64 IV and a Base64 ciphertext, separated by a colon, with an AES
 * key from the Android keystore. BiometryRecord.from parses the text, create builds a decrypt-mode
 * cipher bound to that record's IV, and the instance decrypt runs over the ciphertext. The
 * companion decrypt chains these steps and turns any failure into null.
 */
package com.yandex.auth.authenticator.library.migration

import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

internal class  BiometryCipherHelper(val cipher: Cipher) {

    internal class BiometryRecord private constructor(val iv: String, val value: String) {
        companion object {
            /**
             * Needs exactly two parts: "abc:def" gives iv abc and value def, while "abc" or
             * "a:b:c" gives null.
             */
            fun from(record: String): BiometryRecord? {
                return record.split(":")
                    .takeIf { it.size == 2 }
                    ?.let { list -> BiometryRecord(list[0], list[1]) }
            }
        }
    }

    /**
     * The cipher carries the IV of the record given to create, so pass that same record here.
     */
    fun decrypt(record: BiometryRecord): String {
        return String(cipher.doFinal(Base64.decode(record.value, Base64.DEFAULT)))
    }

    companion object {

        private const val KEYSTORE_NAME = "AndroidKeyStore"
        private const val KEY_NAME = "yandex_key"

        private const val IV_DELIMITER = ":"

        fun create(record: BiometryRecord): BiometryCipherHelper? {
            return try {
                val keyStore = KeyStore.getInstance(KEYSTORE_NAME)
                keyStore.load(null)

                val key = keyStore.getKey(KEY_NAME, null) ?: return null

                // Joins to "AES/CBC/PKCS7Padding".
                val handledCipherName = listOf(
                    KeyProperties.KEY_ALGORITHM_AES,
                    KeyProperties.BLOCK_MODE_CBC,
                    KeyProperties.ENCRYPTION_PADDING_PKCS7
                ).joinToString("/")

                val cipher = Cipher.getInstance(handledCipherName).apply {
                    init(
                        Cipher.DECRYPT_MODE,
                        key,
                        IvParameterSpec(Base64.decode(record.iv, Base64.DEFAULT))
                    )
                }

                BiometryCipherHelper(cipher)
            } catch (e: Throwable) {
                null
            }
        }

        fun decrypt(record: BiometryRecord): String? = try {
            create(record)?.decrypt(record)
        } catch (e: Throwable) {
            null
        }
    }
}
