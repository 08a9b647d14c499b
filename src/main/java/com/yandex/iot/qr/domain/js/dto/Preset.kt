package com.yandex.iot.qr.domain.js.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both keys must be present in the JSON, even if null.
 */
@Serializable
data class Preset(
    @Serializable(with = PresetNameSerializer::class)
    val name: PresetName?,
    @SerialName("options")
    val option: PresetOptions?
)

// PresetName is a Java enum: the plugin would write its constant names, so the property takes the
// enum's own serializer, which holds its serial names.
@Suppress("UNCHECKED_CAST")
private object PresetNameSerializer :
    KSerializer<PresetName> by (PresetName.Companion.serializer() as KSerializer<PresetName>)
