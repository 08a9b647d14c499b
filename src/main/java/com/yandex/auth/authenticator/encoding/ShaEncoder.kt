package com.yandex.auth.authenticator.encoding

import java.security.MessageDigest

/** SHA digests. */
object ShaEncoder {
    fun sha1(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-1").digest(bytes)

    fun sha256(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)

    /** The SHA-256 of the text's UTF-8 bytes, in lowercase hex, to report a value without revealing it. */
    fun toHash(value: String): String = sha256(value.toByteArray()).joinToString("") { "%02x".format(it) }
}
