/*
 * Holds the result of reading one device's Wi-Fi list: either a list of networks or an error code,
 * serialized with the id under "device_id".
 */
package com.yandex.quasar.ble.connection.wifi

import com.yandex.quasar.ble.connection.characteristic.ReadBleCharacteristicErrorCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The finished flag is Transient, so it is never encoded, and decoding always gives true.
 */
@Serializable
public data class BleWiFiListResult(
    @SerialName("device_id") val id: String,
    val list: List<WifiRecord>? = null,
    val error: ReadBleCharacteristicErrorCode? = null,
    @Transient val finished: Boolean = true,
)
