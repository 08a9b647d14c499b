/*
 * Groups the three collaborators that OCR clipboard handling needs: a snackbar for feedback, an
 * actions tracker and the shared clipboard controller.
 */
package ru.yandex.mt.translate.ocr;

import ru.yandex.mt.translate.common.controllers.ClipboardController;
import ru.yandex.mt.translate.ocr.ui.OcrSnackbarImpl;

public final class OcrClipboardControllerImpl {
    public final OcrActionsTrackerImpl actionsTracker;
    public final ClipboardController clipboardController;
    public final OcrSnackbarImpl ocrSnackbar;

    /**
     * The constructor takes the snackbar first and the clipboard controller last, which is not the
     * order the fields are declared in, so check argument order when wiring it.
     */
    public OcrClipboardControllerImpl(OcrSnackbarImpl ocrSnackbarImpl, OcrActionsTrackerImpl ocrActionsTrackerImpl, ClipboardController clipboardController) {
        this.ocrSnackbar = ocrSnackbarImpl;
        this.actionsTracker = ocrActionsTrackerImpl;
        this.clipboardController = clipboardController;
    }
}
