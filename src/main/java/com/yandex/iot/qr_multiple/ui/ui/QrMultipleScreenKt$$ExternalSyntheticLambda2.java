/*
 * Wraps a QrMultipleViewModel as a Compose content lambda that takes a Composer and a
 * changed-flags Integer. Index 0 renders QrMultipleScreen, and any other index renders
 * CameraPreview, both with the same view model.
 */
package com.yandex.iot.qr_multiple.ui.ui;

import com.yandex.iot.qr_multiple.ui.ui.components.CameraPreviewKt;
import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.webkit.WebViewFeatureApp;

import com.yandex.iot.qr_multiple.ui.QrMultipleViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QrMultipleScreenKt$$ExternalSyntheticLambda2 implements Function2 {
    public final int switching_field;
    public final QrMultipleViewModel viewModel;

    /**
     * The branch index comes from i1: i1 = 0 gives the screen, and 1 or any other value gives the
     * camera preview.
     */
    public QrMultipleScreenKt$$ExternalSyntheticLambda2(QrMultipleViewModel qrMultipleViewModel, int i, int i1) {
        this.switching_field = i1;
        this.viewModel = qrMultipleViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only 0 is matched explicitly, so default covers every other index.
        switch (this.switching_field) {
            case 0:
                Composer composer2 = composer;
                int iUpdateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1);
                WebViewFeatureApp.QrMultipleScreen(this.viewModel, composer2, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = composer;
                int iUpdateChangedFlags2 = AnchoredGroupPathApp.updateChangedFlags(1);
                CameraPreviewKt.CameraPreview(this.viewModel, composer3, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
