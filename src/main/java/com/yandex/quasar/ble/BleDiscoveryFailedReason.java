/*
 * Reasons a BLE discovery can fail; getCode numbers them from 1 in declaration order, so
 * BLUETOOTH_NOT_SUPPORTED is 1 and INTERNAL_ERROR is 8, and reordering the constants changes their
 * codes.
 */
package com.yandex.quasar.ble;

public enum BleDiscoveryFailedReason {
    BLUETOOTH_NOT_SUPPORTED,
    BLUETOOTH_OFF,
    BLE_NOT_SUPPORTED,
    ALREADY_STARTED,
    APPLICATION_REGISTRATION_FAILED,
    NOT_YANDEX_DEVICE,
    PERMISSION_DENIED,
    INTERNAL_ERROR;

    public final int getCode() {
        return ordinal() + 1;
    }
}
