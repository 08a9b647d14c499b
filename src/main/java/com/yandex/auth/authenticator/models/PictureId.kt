/*
 * Wraps an Int picture identifier that serializes with kotlinx and prints as its bare digits.
 */
package com.yandex.auth.authenticator.models

import kotlinx.serialization.Serializable

/** Int value identifying a picture */
@Serializable
data class PictureId(
    val value: Int,
) {
    override fun toString(): String = value.toString()

    companion object {
        fun from(value: String): PictureId? {
            // Trims whitespace first; text that is not an Int yields null.
            return value.trim().toIntOrNull()?.let(::PictureId)
        }
    }
}
