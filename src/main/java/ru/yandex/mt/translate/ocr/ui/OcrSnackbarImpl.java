package ru.yandex.mt.translate.ocr.ui;

import android.view.ViewGroup;

/**
 * The OCR screen's snackbar, made by the recognition component on its root view and handed to
 * the clipboard controller and the recognition model.
 */
public final class OcrSnackbarImpl {
    public final ViewGroup parent;

    public OcrSnackbarImpl(ViewGroup parent) {
        this.parent = parent;
    }
}
