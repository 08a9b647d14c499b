/*
 * Single-method listener that is notified when Bluetooth turns off.
 */
package com.yandex.quasar.ble;

public interface BluetoothOffStateCallback {
    void onBluetoothOff();
}
