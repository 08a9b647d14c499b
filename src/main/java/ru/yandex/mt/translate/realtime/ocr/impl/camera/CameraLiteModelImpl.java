/*
 * Extends RealtimeOcrCameraModelImpl with a logger, a language controller and a clipboard
 * controller kept for later use. The constructor forwards six of its eight arguments to the parent
 * and stores the other two plus the language controller in fields.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.camera;

import ru.yandex.mt.camera.CameraImageConverter;
import ru.yandex.mt.translate.common.controllers.ClipboardController;
import ru.yandex.mt.translate.common.providers.TranslateOfflineProvider;
import ru.yandex.mt.translate.ocr.OcrLangController;
import ru.yandex.mt.translate.ocr.OcrSettings;
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrUpdateVerifier;
import ru.yandex.mt.translate.realtime.ocr.base.camera.CameraLiteLogger;

public final class CameraLiteModelImpl extends RealtimeOcrCameraModelImpl {
    /**
     * Only stored by the constructor; the parent class is never given it.
     */
    public final ClipboardController clipboardController;
    /**
     * The same object is also passed to the parent constructor, so both share one language
     * controller.
     */
    public final OcrLangController langController;
    public final CameraLiteLogger logger;

    public CameraLiteModelImpl(CameraLitePresenterImpl cameraLitePresenterImpl, CameraLiteLogger cameraLiteLogger, OcrSettings ocrSettings, CameraImageConverter cameraImageConverter, OcrLangController ocrLangController, RealtimeOcrUpdateVerifier realtimeOcrUpdateVerifier, TranslateOfflineProvider translateOfflineProvider, ClipboardController clipboardController) {
        // The parent receives the converter before the settings, the reverse of the order this
        // constructor takes them in.
        super(cameraLitePresenterImpl, cameraImageConverter, ocrSettings, ocrLangController, realtimeOcrUpdateVerifier, translateOfflineProvider);
        this.logger = cameraLiteLogger;
        this.langController = ocrLangController;
        this.clipboardController = clipboardController;
    }
}
