/*
 * Stores three dependencies for doc-scanner mode controllers: an HTTP client factory, a native
 * library manager and the QR scanner initializer. The constructor only assigns them.
 * SmartCameraDocScannerModeControllerFactory$create$3 reaches arcadiaLibManager through its
 * back-reference to load the native library synchronously.
 */
package ru.yandex.searchplugin.smartcamera.docscanner;

import ru.yandex.searchplugin.smartcamera.SearchAppSmartCameraOkHttpClientFactory;
import ru.yandex.searchplugin.smartcamera.qr.SmartCameraScreenQrScannerInitializer;
import ru.yandex.searchplugin.translate.searchapp.ArcadiaNativeLibManagerImpl;

public final class SmartCameraDocScannerModeControllerFactory {
    public final SearchAppSmartCameraOkHttpClientFactory okHttpClientFactory;
    public final ArcadiaNativeLibManagerImpl arcadiaLibManager;
    public final SmartCameraScreenQrScannerInitializer qrScannerInitializer;

    public SmartCameraDocScannerModeControllerFactory(SearchAppSmartCameraOkHttpClientFactory searchAppSmartCameraOkHttpClientFactory, ArcadiaNativeLibManagerImpl arcadiaNativeLibManagerImpl, SmartCameraScreenQrScannerInitializer smartCameraScreenQrScannerInitializer) {
        this.okHttpClientFactory = searchAppSmartCameraOkHttpClientFactory;
        this.arcadiaLibManager = arcadiaNativeLibManagerImpl;
        this.qrScannerInitializer = smartCameraScreenQrScannerInitializer;
    }
}
