/*
 * Holds the QR scanner facade it is constructed with, in a final field that callers can use.
 */
package com.yandex.smartcamera.search2;

import com.yandex.smartcam.qr.SmartCameraQrScannerFacade;

public final class QrCodeHandler {

    public final SmartCameraQrScannerFacade qrScannerFacade;

    public QrCodeHandler(SmartCameraQrScannerFacade smartCameraQrScannerFacade) {
        this.qrScannerFacade = smartCameraQrScannerFacade;
    }
}
