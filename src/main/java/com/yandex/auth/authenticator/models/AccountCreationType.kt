/*
 * Lists how an account was created; toString gives a lowercase name, and from() turns such a name
 * back into the value, ignoring case and returning null when nothing matches.
 */
package com.yandex.auth.authenticator.models

import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
enum class AccountCreationType {
    UNKNOWN,
    MANUAL,
    WITH_QR;

    override fun toString() =
        when (this) {
            UNKNOWN -> "unknown"
            MANUAL -> "manual"
            WITH_QR -> "with_qr"
        }

    companion object {
        fun from(value: String): AccountCreationType? {
            // Locale.ROOT keeps lowercasing the same on every device, whatever the user's
            // language.
            return when (value.lowercase(Locale.ROOT)) {
                "unknown" -> UNKNOWN
                "manual" -> MANUAL
                "with_qr" -> WITH_QR
                else -> null
            }
        }
    }
}
