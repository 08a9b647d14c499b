package ru.yandex.mt.translate.ocr.ui;

import android.view.ViewGroup;

import flex.logger.FlexLogger;

/**
 * The OCR screen's snackbar, made by the recognition component on its root view and handed to
 * the clipboard controller and the recognition model.
 */
public final class OcrSnackbarImpl {
    public final ViewGroup parent;
    // The snackbar's view, text state and lazily made Snackbar (FlexLogger's View form).
    public final FlexLogger snackBar;

    public OcrSnackbarImpl(ViewGroup parent) {
        this.parent = parent;
        this.snackBar = new FlexLogger(parent);
    }
}
