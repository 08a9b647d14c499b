package com.yandex.auth.authenticator.encoding

/** Standard Base64 with padding. */
object Base64 {
    fun encode(bytes: ByteArray): String = java.util.Base64.getEncoder().encodeToString(bytes)

    /** Null when the text isn't Base64. */
    fun decode(text: String): ByteArray? = try {
        java.util.Base64.getDecoder().decode(text)
    } catch (e: IllegalArgumentException) {
        null
    }
}
