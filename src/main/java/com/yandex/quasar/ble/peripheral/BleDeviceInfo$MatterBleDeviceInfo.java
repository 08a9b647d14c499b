/*
 * Matter device record that adds a service data map, kept in insertion order, to the base id and
 * rssi.
 */
package com.yandex.quasar.ble.peripheral;

import java.util.LinkedHashMap;

public final class BleDeviceInfo$MatterBleDeviceInfo extends BleDeviceInfo {
    public final LinkedHashMap serviceData;

    public BleDeviceInfo$MatterBleDeviceInfo(String id, int rssi, LinkedHashMap serviceData) {
        super(id, rssi);
        this.serviceData = serviceData;
    }
}
