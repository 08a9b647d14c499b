/*
 * Stores three collaborators for a doc scanner result controller: a closer, an append callback and
 * a factory-created object kept as nativeLibManager. No lifecycle callbacks are overridden, so the
 * empty default methods of DefaultLifecycleObserver apply, and nothing here reads the fields.
 */
package com.yandex.smartcamera.docscanner.result;

import ru.yandex.searchplugin.smartcamera.docscanner.SmartCameraDocScannerModeControllerFactory$create$3;

public final class DocScannerResultControllerImpl implements DocScannerResultController {

    public final DocScannerResultCloser resultCloser;
    public final SmartCameraDocScannerModeControllerFactory$create$3 nativeLibManager;
    public final DocScannerResultAppendCallback resultAppender;

    public DocScannerResultControllerImpl(DocScannerResultCloser docScannerResultCloser, SmartCameraDocScannerModeControllerFactory$create$3 smartCameraDocScannerModeControllerFactory$create$3, DocScannerResultAppendCallback docScannerResultAppendCallback) {
        this.resultCloser = docScannerResultCloser;
        this.nativeLibManager = smartCameraDocScannerModeControllerFactory$create$3;
        this.resultAppender = docScannerResultAppendCallback;
    }
}
