/*
 * Serializable config whose alice and settings sections each default to null when absent.
 */
package com.yandex.iot.storage.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Config(
    val alice: AliceConfig? = null,
    val settings: SettingsConfig? = null,
)
