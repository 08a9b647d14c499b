package ru.rustore.sdk.appupdate

import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/** Decodes a log server's public key from its X.509 (SubjectPublicKeyInfo) bytes. */
object LogServerKeyDecoder {
    /**
     * The key as RSA, or as EC when the bytes hold no RSA key. Bytes that hold neither throw
     * [InvalidKeySpecException].
     */
    @JvmStatic
    fun fromByteArray(bytes: ByteArray): PublicKey {
        val spec = X509EncodedKeySpec(bytes)
        return try {
            KeyFactory.getInstance("RSA").generatePublic(spec)
        } catch (e: InvalidKeySpecException) {
            KeyFactory.getInstance("EC").generatePublic(spec)
        }
    }
}
