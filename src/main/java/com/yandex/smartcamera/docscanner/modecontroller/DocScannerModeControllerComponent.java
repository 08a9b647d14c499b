package com.yandex.smartcamera.docscanner.modecontroller;

/**
 * The doc scanner mode's component, as its users hold it; the generated
 * DaggerDocScannerModeControllerComponent$DocScannerModeControllerComponentImpl implements it.
 */
public interface DocScannerModeControllerComponent {
}
