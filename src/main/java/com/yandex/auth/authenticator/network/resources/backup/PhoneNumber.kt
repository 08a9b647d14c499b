/*
 * Serializable holder of one phone number as two strings, with the property names as the keys.
 */
package com.yandex.auth.authenticator.network.resources.backup

import kotlinx.serialization.Serializable

@Serializable
data class PhoneNumber(
    val international: String,
    val e164: String
)
