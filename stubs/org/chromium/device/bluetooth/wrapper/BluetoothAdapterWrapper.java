// Stand-in for the browser engine's BluetoothAdapterWrapper (its native library is not available).
package org.chromium.device.bluetooth.wrapper;

public class BluetoothAdapterWrapper {
}
