/*
 * Holds the two objects it is built with, a DocScannerCameraToResultControllerFacade and a
 * SmartCameraDocScannerModeControllerFactory$create$3, in public final fields. It overrides none
 * of the DefaultLifecycleObserver methods, so their empty defaults apply.
 */
package com.yandex.smartcamera.docscanner.camera;

import androidx.annotation.NonNull;

import ru.yandex.searchplugin.smartcamera.docscanner.SmartCameraDocScannerModeControllerFactory$create$3;

public final class DocScannerCameraControllerImpl implements DocScannerCameraController {

    public final DocScannerCameraToResultControllerFacade resultStarter;
    public final SmartCameraDocScannerModeControllerFactory$create$3 nativeLibManager;

    public DocScannerCameraControllerImpl(@NonNull final DocScannerCameraToResultControllerFacade resultStarter,
                                          @NonNull final SmartCameraDocScannerModeControllerFactory$create$3 nativeLibManager) {
        this.resultStarter = resultStarter;
        this.nativeLibManager = nativeLibManager;
    }
}
