package com.yandex.quasar.ble.connection.wifi

import com.yandex.quasar.ble.connection.characteristic.ReadBleCharacteristicErrorCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * JSON key device_id fills id; finished is never serialized and always decodes as true.
 */
@Serializable
public data class BleWiFiListResult(
    @SerialName("device_id") val id: String,
    val list: List<WifiRecord>? = null,
    @Serializable(with = ReadBleCharacteristicErrorCodeSerializer::class)
    val error: ReadBleCharacteristicErrorCode? = null,
    @Transient val finished: Boolean = true,
)

// ReadBleCharacteristicErrorCode is a Java enum: the plugin would write its constant names, so the
// property takes the enum's own serializer, which holds its serial names.
@Suppress("UNCHECKED_CAST")
private object ReadBleCharacteristicErrorCodeSerializer : KSerializer<ReadBleCharacteristicErrorCode> by
    (ReadBleCharacteristicErrorCode.Companion.serializer() as KSerializer<ReadBleCharacteristicErrorCode>)
