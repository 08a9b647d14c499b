/*
 * Pairs a nullable preset name with options read from the JSON key "options".
 */
package com.yandex.iot.qr.domain.js.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding needs both keys present, though either may be null.
 */
@Serializable
data class Preset(
    val name: PresetName?,
    @SerialName("options")
    val option: PresetOptions?
)
