/*
 * Realtime scan session events: start, stop, tracking results, capture and download popup
 * visibility.
 */
package com.yandex.smartcamera.docscanner.base;

public interface DocScannerRealtimeCallback {
    void downloadPopupShown();

    void downloadPopupHidden();

    void start();

    void trackingResult(boolean result);

    void onCapture();

    void stop();
}
