// Stand-in for the browser engine's ChromeBluetoothRemoteGattCharacteristic (its native library is not available).
package org.chromium.device.bluetooth;

public class ChromeBluetoothRemoteGattCharacteristic {
}
