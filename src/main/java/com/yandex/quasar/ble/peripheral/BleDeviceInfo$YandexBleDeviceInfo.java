/*
 * Device record that adds platform, color, revision, cloud vendor and product ids, the
 * BluetoothDevice handle and two Boolean flags to the base id and rssi.
 */
package com.yandex.quasar.ble.peripheral;

import android.bluetooth.BluetoothDevice;

import com.yandex.quasar.ble.BleDiscoveryPlatform;

public final class BleDeviceInfo$YandexBleDeviceInfo extends BleDeviceInfo {
    public final BleDiscoveryPlatform platform;
    public final String color;
    /**
     * Boxed, so this may be null as well as true or false. Unboxing a null throws
     * NullPointerException.
     */
    public final Boolean isBleActivationSupported;
    /**
     * Boxed like the other optional fields, so a missing revision is null rather than 0.
     */
    public final Integer revision;
    public final BluetoothDevice bluetoothDevice;
    public final String cloudVendorId;
    public final String cloudProductId;
    public final Boolean satelliteBtConnected;

    public BleDeviceInfo$YandexBleDeviceInfo(
            String id,
            int rssi,
            BleDiscoveryPlatform platform,
            String color,
            Boolean isBleActivationSupported,
            Integer revision,
            BluetoothDevice bluetoothDevice,
            String cloudVendorId,
            String cloudProductId,
            Boolean satelliteBtConnected) {
        // The base constructor stores id and rssi before the subclass fields are set.
        super(id, rssi);
        this.platform = platform;
        this.color = color;
        this.isBleActivationSupported = isBleActivationSupported;
        this.revision = revision;
        this.bluetoothDevice = bluetoothDevice;
        this.cloudVendorId = cloudVendorId;
        this.cloudProductId = cloudProductId;
        this.satelliteBtConnected = satelliteBtConnected;
    }
}
