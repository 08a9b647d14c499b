/*
 * Serializable error payload: a status string plus messages, which default to an empty list when
 * absent.
 */
package com.yandex.auth.authenticator.network

import kotlinx.serialization.Serializable

@Serializable
data class Error(
    val status: String,
    val errors: List<String> = emptyList()
)
