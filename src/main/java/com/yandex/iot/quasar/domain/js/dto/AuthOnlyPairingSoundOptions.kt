/*
 * Serializable pair of a token code and a volume, compared, hashed and printed by both fields like
 * a data class.
 */
package com.yandex.iot.quasar.domain.js.dto

import kotlinx.serialization.Serializable

@Serializable
class AuthOnlyPairingSoundOptions(
    val xTokenCode: String,
    val volume: Float
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthOnlyPairingSoundOptions) return false

        if (xTokenCode != other.xTokenCode) return false
        // Using compareTo rather than == on the Float treats NaN as equal to NaN and 0.0 as
        // different from -0.0, which matches Float.hashCode.
        return volume.compareTo(other.volume) == 0
    }

    override fun hashCode(): Int {
        var result = xTokenCode.hashCode()
        result = 31 * result + volume.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuthOnlyPairingSoundOptions(xTokenCode=$xTokenCode, volume=$volume)"
    }
}
