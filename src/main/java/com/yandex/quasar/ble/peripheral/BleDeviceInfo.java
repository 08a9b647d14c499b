/*
 * Common base for device records: an id and an rssi value, both set once in the constructor.
 */
package com.yandex.quasar.ble.peripheral;

public abstract class BleDeviceInfo {
    public final String id;
    public final int rssi;

    public BleDeviceInfo(String id, int rssi) {
        this.id = id;
        this.rssi = rssi;
    }
}
