package com.yandex.smartcamera.docscanner.impl.qr;

/**
 * Interface with no methods; it defines no controller operations here.
 */
public interface QrScannerController {

}
