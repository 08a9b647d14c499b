/*
 * Contract for an open GATT link that can report its address and be closed.
 */
package com.yandex.quasar.ble.connection;

public interface BleGattConnection {
    void close();

    String getAddress();
}
