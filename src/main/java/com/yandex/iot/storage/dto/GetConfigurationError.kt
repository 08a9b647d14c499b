/*
 * Carries a single error message string, serializable through kotlinx.serialization.
 */
package com.yandex.iot.storage.dto

import kotlinx.serialization.Serializable

@Serializable
data class GetConfigurationError(
    val error: String,
)
