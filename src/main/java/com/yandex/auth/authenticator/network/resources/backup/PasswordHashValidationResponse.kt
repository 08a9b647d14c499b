package com.yandex.auth.authenticator.network.resources.backup

import kotlinx.serialization.Serializable

/**
 * The answer to a leaked-password check by hash prefix: "ok" when the check ran, and the matches
 * found for the prefix.
 */
@Serializable
data class PasswordHashValidationResponse(
    val status: String,
    val found: List<String> = emptyList(),
)
