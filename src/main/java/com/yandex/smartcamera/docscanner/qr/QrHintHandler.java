package com.yandex.smartcamera.docscanner.qr;

/**
 * The doc scanner's QR hint state (the QR-hint role of the merged ClickHandler holder): the mode
 * controller sets onPlay to the viewfinder controller, onClose to the hint-close callback and
 * onClick to the built hint; onPause holds the detected QR data and onNext its bitmap, which
 * {@link QrHintValueSupplier} reads back.
 */
public final class QrHintHandler {
    public Object onPlay;
    public Object onClose;
    public Object onPause;
    public Object onNext;
    public Object onClick;
}
