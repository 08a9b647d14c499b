package ru.yandex.searchplugin.smartcamera.docscanner;

/**
 * Keeps a reference back to the owning factory; loads the native library through it.
 */
public final class SmartCameraDocScannerModeControllerFactory$create$3 {
    public final SmartCameraDocScannerModeControllerFactory this$0;

    public SmartCameraDocScannerModeControllerFactory$create$3(SmartCameraDocScannerModeControllerFactory factory) {
        this.this$0 = factory;
    }

    public final void loadLibSync() {
        this$0.arcadiaLibManager.loadLibSync();
    }
}
