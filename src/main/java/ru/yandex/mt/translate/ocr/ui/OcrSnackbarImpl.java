package ru.yandex.mt.translate.ocr.ui;

import android.view.ViewGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import yads.ai;

/**
 * The OCR screen's snackbar, made by the recognition component on its root view and handed to
 * the clipboard controller and the recognition model.
 */
public final class OcrSnackbarImpl {
    public final ViewGroup parent;
    // The Snackbar, made on first use (yads.ai kind 4), and its state: the text's line limit and the
    // data it shows. Moved out of FlexLogger's View form. The lazy uses NONE, so it has no locking
    // and must be read from a single thread. maxLines starts at Int.MAX_VALUE and data at null.
    public final Lazy snackBar;
    public final MutableStateFlow maxLines;
    public final MutableStateFlow data;

    public OcrSnackbarImpl(ViewGroup parent) {
        this.parent = parent;
        this.snackBar = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ai(this, 4));
        this.maxLines = StateFlowKt.MutableStateFlow(Integer.MAX_VALUE);
        this.data = StateFlowKt.MutableStateFlow(null);
    }
}
