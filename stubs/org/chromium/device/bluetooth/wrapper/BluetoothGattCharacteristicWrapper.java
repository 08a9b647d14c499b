// Stand-in for the browser engine's BluetoothGattCharacteristicWrapper (its native library is not available).
package org.chromium.device.bluetooth.wrapper;

public class BluetoothGattCharacteristicWrapper {
}
