package com.yandex.smartcamera.docscanner.impl.popup;

/**
 * Interface with no methods; implementers take on no callbacks from it.
 */
public interface DocScannerPopupListener {

}
