package com.yandex.imagesearch.qr;

/**
 * The experiment flags the QR scanner reads from its host.
 */
public interface QrScannerExperiments {
    boolean isQrScannerRedesignEnabled();
}
