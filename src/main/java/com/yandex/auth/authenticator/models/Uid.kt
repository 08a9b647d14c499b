/*
 * Serializable user id kept as a string.
 */
package com.yandex.auth.authenticator.models

import kotlinx.serialization.Serializable

@Serializable
data class Uid(internal val value: String) {

    /**
     * Throws NumberFormatException when the value isn't a valid Long.
     */
    val asNumber: Long
        get() = value.toLong()

    override fun toString(): String = value
}
