package com.yandex.quasar.ble.connection.characteristic

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ReadBleCharacteristicResult(
    @Transient val id: String = "",
    val value: String?,
    @Serializable(with = ReadBleCharacteristicErrorCodeSerializer::class)
    val error: ReadBleCharacteristicErrorCode?,
    @Transient val finished: Boolean = true
)

// ReadBleCharacteristicErrorCode is a Java enum: the plugin would write its constant names, so the
// property takes the enum's own serializer, which holds its serial names.
@Suppress("UNCHECKED_CAST")
private object ReadBleCharacteristicErrorCodeSerializer : KSerializer<ReadBleCharacteristicErrorCode> by
    (ReadBleCharacteristicErrorCode.Companion.serializer() as KSerializer<ReadBleCharacteristicErrorCode>)
