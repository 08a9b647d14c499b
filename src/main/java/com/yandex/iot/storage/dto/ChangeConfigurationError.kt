/*
 * Serializable error payload carrying one message. Equality, hash and string form all depend only
 * on that message, matching what a data class would generate.
 */
package com.yandex.iot.storage.dto

import kotlinx.serialization.Serializable

@Serializable
class ChangeConfigurationError(val error: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeConfigurationError) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "ChangeConfigurationError(error=$error)"
    }

}
