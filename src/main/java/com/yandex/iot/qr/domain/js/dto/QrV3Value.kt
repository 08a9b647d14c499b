package com.yandex.iot.qr.domain.js.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * All three fields lack defaults; JSON missing any of them fails to decode.
 */
@Serializable
internal data class QrV3Value(
    val value: String,
    val source: String,
    @Serializable(with = QrV3ValueTypeSerializer::class)
    val type: QrV3ValueType,
)

// QrV3ValueType is a Java enum: the plugin would write its constant names, so the property takes
// the enum's own serializer, which holds its serial names.
@Suppress("UNCHECKED_CAST")
private object QrV3ValueTypeSerializer : KSerializer<QrV3ValueType> by
    (QrV3ValueType.Companion.serializer() as KSerializer<QrV3ValueType>)
