package com.yandex.quasar.ble.peripheral

interface PeripheralRepository {

    /** The device discovered under this id, or null when none is known. */
    fun findDeviceById(deviceId: String): BleDeviceInfo?

    /**
     * Only two outcomes exist, so a `when` over them needs no `else`.
     */
    enum class Result {
        ADDED,
        UPDATED
    }

}
