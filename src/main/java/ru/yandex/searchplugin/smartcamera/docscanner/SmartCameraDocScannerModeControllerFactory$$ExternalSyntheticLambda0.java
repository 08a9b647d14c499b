/*
 * Holds a doc-scanner mode controller factory in its only field, f$0, and has no behaviour of its
 * own.
 */
package ru.yandex.searchplugin.smartcamera.docscanner;

public final class SmartCameraDocScannerModeControllerFactory$$ExternalSyntheticLambda0 {
    public final SmartCameraDocScannerModeControllerFactory f$0;

    public SmartCameraDocScannerModeControllerFactory$$ExternalSyntheticLambda0(SmartCameraDocScannerModeControllerFactory factory) {
        this.f$0 = factory;
    }
}
