// Stand-in for the AES-CBC with HMAC encryption helper library (not served by Maven Central): reads stored keys and decrypts strings.
package com.tozny.crypto.android

import android.util.Base64
import java.security.GeneralSecurityException
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCbcWithIntegrity {

    /** An AES key for confidentiality and an HMAC-SHA256 key for integrity. */
    class SecretKeys(val confidentialityKey: SecretKey, val integrityKey: SecretKey)

    /** Ciphertext with its IV and MAC; the string form is "iv:mac:ciphertext", each part Base64. */
    class CipherTextIvMac(encoded: String) {
        val iv: ByteArray
        val mac: ByteArray
        val cipherText: ByteArray

        init {
            val parts = encoded.split(":")
            require(parts.size == 3) { "Cannot parse iv:mac:ciphertext" }
            iv = Base64.decode(parts[0], Base64.NO_WRAP)
            mac = Base64.decode(parts[1], Base64.NO_WRAP)
            cipherText = Base64.decode(parts[2], Base64.NO_WRAP)
        }
    }

    /** Keys stored as "confidentialityKey:integrityKey", each part Base64. */
    @JvmStatic
    fun keys(keysStr: String): SecretKeys {
        val parts = keysStr.split(":")
        require(parts.size == 2) { "Cannot parse confidentialityKey:integrityKey" }
        val confidentialityKey = Base64.decode(parts[0], Base64.NO_WRAP)
        require(confidentialityKey.size == 16 || confidentialityKey.size == 24 || confidentialityKey.size == 32) {
            "Wrong AES key length"
        }
        val integrityKey = Base64.decode(parts[1], Base64.NO_WRAP)
        return SecretKeys(SecretKeySpec(confidentialityKey, "AES"), SecretKeySpec(integrityKey, "HmacSHA256"))
    }

    /** Checks the MAC over iv and ciphertext, then decrypts them as UTF-8 text. */
    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun decryptString(civ: CipherTextIvMac, secretKeys: SecretKeys): String {
        val hmac = Mac.getInstance("HmacSHA256")
        hmac.init(secretKeys.integrityKey)
        val computedMac = hmac.doFinal(civ.iv + civ.cipherText)
        if (!MessageDigest.isEqual(computedMac, civ.mac)) {
            throw GeneralSecurityException("MAC stored in civ does not match computed MAC.")
        }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, secretKeys.confidentialityKey, IvParameterSpec(civ.iv))
        return String(cipher.doFinal(civ.cipherText), Charsets.UTF_8)
    }
}
