/*
 * Serializable login wrapper; blank values are invalid, and toString yields the raw text.
 */
package com.yandex.auth.authenticator.models

import kotlinx.serialization.Serializable

@Serializable
data class Login(val value: String) {
    fun isValid(): Boolean = value.isNotBlank()

    override fun toString(): String = value
}
