// Stand-in for the browser engine's ChromeBluetoothDevice (its native library is not available).
package org.chromium.device.bluetooth;

public class ChromeBluetoothDevice {
}
