package com.yandex.quasar.ble.peripheral

/**
 * The discovery controller's store of the peripherals it has seen, keyed by device id. The scan
 * result handler that fills it (QuasarDiscoveryController.deviceFind) is in no file, so until it
 * is written every lookup finds nothing.
 */
class PeripheralRepositoryImpl : PeripheralRepository {
    private val devices = mutableMapOf<String, BleDeviceInfo>()

    override fun findDeviceById(deviceId: String): BleDeviceInfo? = devices[deviceId]

    override fun toString(): String = devices.values.toString()
}
