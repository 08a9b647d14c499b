package com.yandex.smartcamera.docscanner.impl.image_scan;

/**
 * Interface with no methods; it declares nothing for implementers to provide.
 */
public interface DocScannerImageScanListener {

}
