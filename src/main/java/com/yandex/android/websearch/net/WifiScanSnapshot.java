/*
 * Pairs an Android Wi-Fi ScanResult with a maximumTimestamp; the constructor takes the timestamp
 * first, the reverse of the field order.
 */
package com.yandex.android.websearch.net;

import android.net.wifi.ScanResult;

public final class WifiScanSnapshot {
    public final ScanResult scanResult;
    public final long maximumTimestamp;

    public WifiScanSnapshot(long maximumTimestamp, ScanResult scanResult) {
        this.maximumTimestamp = maximumTimestamp;
        this.scanResult = scanResult;
    }
}
