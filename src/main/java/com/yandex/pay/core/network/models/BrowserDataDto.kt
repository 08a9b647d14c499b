/*
 * Models browser and screen properties under snake_case JSON keys, and every field has a fixed
 * default, so a no-argument instance is a complete object.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BrowserDataDto(
    @Required @SerialName("screen_width") val screenWidth: Int = 1000,
    @Required @SerialName("screen_height") val screenHeight: Int = 1000,
    @Required @SerialName("window_width") val windowWidth: Int = 1000,
    @Required @SerialName("window_height") val windowHeight: Int = 1000,
    @Required @SerialName("timezone") val timezone: Int = -180,
    @Required @SerialName("screen_color_depth") val screenColorDepth: Int = 30,
    @Required @SerialName("language") val language: String = "ru",
    @Required @SerialName("java_enabled") val javaEnabled: Boolean = false,
)
