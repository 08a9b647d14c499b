/*
 * Serializable track identifier wrapper; metrics get its hash, never the raw value.
 */
package com.yandex.auth.authenticator.models

import com.yandex.auth.authenticator.encoding.ShaEncoder
import kotlinx.serialization.Serializable

@Serializable
data class TrackId(internal val value: String) {

    /**
     * Whitespace-only values also count as empty.
     */
    fun isEmpty() = value.isBlank()

    fun toMetricaString(): String = ShaEncoder.toHash(value)

    override fun toString(): String = value
}
