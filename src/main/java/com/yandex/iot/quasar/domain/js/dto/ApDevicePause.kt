/*
 * Serializable pair of a device URL and a pause duration whose equality, hash and string form all
 * use both fields.
 */
package com.yandex.iot.quasar.domain.js.dto

import kotlinx.serialization.Serializable

@Serializable
class ApDevicePause(
    val deviceUrl: String,
    val duration: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApDevicePause) return false

        if (deviceUrl != other.deviceUrl) return false
        return duration == other.duration
    }

    override fun hashCode(): Int {
        var result = deviceUrl.hashCode()
        // Mixes both fields with the multiplier 31, so objects that are equal under equals get the
        // same hash.
        result = 31 * result + duration.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApDevicePause(deviceUrl=$deviceUrl, duration=$duration)"
    }
}
