/*
 * Authenticated symmetric encryption in the secretbox layout: XSalsa20 with a 32-byte key and
 * 24-byte nonce, Poly1305 over the ciphertext, and output as the MAC followed by the ciphertext.
 * Each call builds a fresh cipher and MAC, so an instance holds only the key between calls.
 * decrypt checks the MAC before producing any plaintext.
 */
package com.yandex.auth.authenticator.common

import org.bouncycastle.crypto.engines.XSalsa20Engine
import org.bouncycastle.crypto.macs.Poly1305
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.crypto.params.ParametersWithIV
import java.security.MessageDigest

class SecretBoxBc(key: ByteArray) {
    private val keyParam: KeyParameter

    init {
        require(key.size == KEY_BYTES) { "SecretBox key must be $KEY_BYTES bytes, got ${key.size}" }
        keyParam = KeyParameter(key)
    }

    companion object {
        const val MAC_BYTES = 16
        const val KEY_BYTES = 32
        const val NONCE_BYTES = 24
    }

    /**
     * @param nonce must contain [NONCE_BYTES] bytes
     * @param plaintext - plaintext
     * @return encoded text of size [MAC_BYTES] + plaintext.size
     */
    fun encrypt(nonce: ByteArray, plaintext: ByteArray): ByteArray {
        require(nonce.size == NONCE_BYTES) { "SecretBox nonce must be $NONCE_BYTES bytes, got ${nonce.size}" }
        val cipher = XSalsa20Engine()
        cipher.init(true, ParametersWithIV(keyParam, nonce))
        // Encrypting 32 zero bytes yields the first 32 keystream bytes as a one-time Poly1305 key;
        // this must precede the plaintext, which then uses the stream from byte 32 onward.
        val subKey = ByteArray(32)
        cipher.processBytes(subKey, 0, subKey.size, subKey, 0)
        val ciphertext = ByteArray(plaintext.size)
        cipher.processBytes(plaintext, 0, plaintext.size, ciphertext, 0)
        val poly1305 = Poly1305()
        poly1305.init(KeyParameter(subKey))
        val mac = ByteArray(poly1305.macSize)
        poly1305.update(ciphertext, 0, ciphertext.size)
        poly1305.doFinal(mac, 0)
        // A 10-byte plaintext gives 16 + 10 = 26 bytes.
        return mac + ciphertext
    }

    /**
     * @param nonce must contain [NONCE_BYTES] bytes
     * @param macAndCiphertext - encoded text, contains [MAC_BYTES] bytes of mac followed by the ciphertext
     * @return plaintext of size macAndCiphertext.size - [MAC_BYTES]
     */
    @Throws(IllegalArgumentException::class, CryptoDecryptionException::class)
    fun decrypt(nonce: ByteArray, macAndCiphertext: ByteArray): ByteArray {
        require(nonce.size == NONCE_BYTES) { "SecretBox nonce must be $NONCE_BYTES bytes, got ${nonce.size}" }
        // Input shorter than a MAC cannot be split; exactly 16 bytes passes this check and
        // decrypts to an empty array.
        if (macAndCiphertext.size < MAC_BYTES) {
            throw CryptoDecryptionException("Decryption failed. Ciphertext failed verification")
        }
        val mac = macAndCiphertext.copyOfRange(0, MAC_BYTES)
        val ciphertext = macAndCiphertext.copyOfRange(MAC_BYTES, macAndCiphertext.size)
        val cipher = XSalsa20Engine()
        // The stream cipher produces the same keystream whichever direction flag is passed, so the
        // subkey matches the one derived in encrypt.
        cipher.init(false, ParametersWithIV(keyParam, nonce))
        val subKey = ByteArray(32)
        cipher.processBytes(subKey, 0, subKey.size, subKey, 0)
        val poly1305 = Poly1305()
        poly1305.init(KeyParameter(subKey))
        val ciphertextMac = ByteArray(poly1305.macSize)
        poly1305.update(ciphertext, 0, ciphertext.size)
        poly1305.doFinal(ciphertextMac, 0)
        // NB: Compare the MAC's in constant time to prevent a timing attack.
        if (!MessageDigest.isEqual(mac, ciphertextMac)) {
            throw CryptoDecryptionException("Decryption failed. Ciphertext failed verification")
        }
        val res = ByteArray(ciphertext.size)
        // Runs only after the MAC matched; the cipher already consumed 32 keystream bytes for the
        // subkey, so it lines up with the offset used in encrypt.
        cipher.processBytes(ciphertext, 0, ciphertext.size, res, 0)
        return res
    }
}
