/*
 * Carries a requested Config and the current Config together, serializable with
 * kotlinx.serialization.
 */
package com.yandex.iot.storage.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class ChangeConfigurationResolveEntity(
    val requestedValue: Config,
    val currentValue: Config,
)
