package org.chromium.components.yandex.user_country;

import android.net.wifi.ScanResult;

import java.util.List;

/**
 * Delivers one scan's results to native code on the request's handler thread. A cancelled request
 * delivers nothing; otherwise the request is cancelled first (receiver unregistered, timeout
 * dropped), so each request answers once.
 */
public final class WifiScanResultsRunnable implements Runnable {
    public final WifiScanRequest mRequest;
    public final List<ScanResult> mScanResults;

    public WifiScanResultsRunnable(WifiScanRequest request, List<ScanResult> scanResults) {
        mRequest = request;
        mScanResults = scanResults;
    }

    @Override
    public void run() {
        if (mRequest.mIsCancelled) {
            return;
        }
        mRequest.cancel();
        int count = mScanResults.size();
        String[] ssids = new String[count];
        String[] bssids = new String[count];
        int[] levels = new int[count];
        for (int i = 0; i < count; i++) {
            ScanResult result = mScanResults.get(i);
            ssids[i] = result.SSID;
            bssids[i] = result.BSSID;
            levels[i] = result.level;
        }
        mRequest.nativeSignal(mRequest.mNativePtr, ssids, bssids, levels);
    }
}
