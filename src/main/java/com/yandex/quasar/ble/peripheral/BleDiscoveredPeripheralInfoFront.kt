package com.yandex.quasar.ble.peripheral

import kotlinx.serialization.Serializable

/**
 * Serializable info about a discovered peripheral (camelCase keys).
 */
@Serializable
data class BleDiscoveredPeripheralInfoFront(
    val id: String,
    val connectionType: String,
    val type: String? = null,
    val rssi: Int? = null,
    val isBleActivationSupported: Boolean? = null,
    val deviceId: String? = null,
    val productId: String? = null,
    val vendorId: String? = null,
    val color: String? = null,
    val revision: Int? = null,
    val serviceData: Map<String, ByteArray>? = null,
    val isBtConnected: Boolean? = null,
)
