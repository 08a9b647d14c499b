/*
 * Turns a DiagnosticsRecord into a colon-separated string. The record is serialized to compact
 * JSON and converted to UTF-8 bytes. Those bytes go with a fixed key through the injected
 * MessageEncryptor and are Base64-encoded, with the version and key-id prefixes in front.
 * Encryption failures are swallowed, so callers always get a string, possibly with an empty last
 * field.
 */
package com.yandex.auth.authenticator.support

import com.yandex.auth.authenticator.encoding.Base64
import kotlinx.serialization.json.Json

class DiagnosticsRecordEncryptor(private val encryptor: MessageEncryptor) {
    private val json = Json {
        prettyPrint = false
        isLenient = true
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    // Output format: "<version>:<key id>:<base64 payload>"
    fun encrypt(record: DiagnosticsRecord): String {
        // With version 2 and key id 1, every result begins with "2:1:", even when the payload is
        // empty.
        return "$DIAGNOSTIC_VERSION:$DIAGNOSTIC_PUBLIC_KEY_ID:" +
                encrypt(json.encodeToString(DiagnosticsRecord.serializer(), record))
    }

    // Any failure during encryption yields an empty payload
    private fun encrypt(message: String): String = runCatching {
        val key = getByteArrayFromHex(KEY)
        val bytes = message.encodeToByteArray()
        Base64.encode(encryptor(bytes, key))
    }.getOrElse { "" }

    /**
     * Reads two hex characters per byte; a non-hex character throws, which the runCatching caller
     * turns into an empty payload.
     */
    private fun getByteArrayFromHex(hexString: String) = hexString
        .chunked(2)
        .map { it.toInt(16).toByte() }
        .toByteArray()

    private companion object {
        const val DIAGNOSTIC_PUBLIC_KEY_ID = 1
        const val DIAGNOSTIC_VERSION = 2
        const val KEY = "ddefbc422ced70f03c789549f0339cfb4c307d48c6be7d57081307cd988b7942"
    }
}
