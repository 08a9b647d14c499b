// Stand-in for the browser engine's BluetoothAdapterWrapper (its native library is not available).
package org.chromium.device.bluetooth.wrapper;

public class BluetoothAdapterWrapper {
    public android.bluetooth.BluetoothAdapter mAdapter;

    public boolean mHasLowEnergyFeature;

    /** The scanner wrapper, made on first use and then reused. */
    public Object mScannerWrapper;
}
