/*
 * Passes the outcome of the asynchronous task started in DocScannerResultModelImpl.startDetection
 * back to the model. Id 0 takes a Bitmap, shows it through the presenter and starts edge detection
 * on it. Any other id takes a Throwable and reports it as a conversion error.
 */
package com.yandex.smartcamera.docscanner.impl;

import android.graphics.Bitmap;

import androidx.core.util.Consumer;

import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperDetectConfig;

public final class DocScannerResultModelImpl$$ExternalSyntheticLambda3 implements Consumer {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ DocScannerResultModelImpl model;

    public DocScannerResultModelImpl$$ExternalSyntheticLambda3(DocScannerResultModelImpl impl, int i) {
        this.$r8$classId = i;
        this.model = impl;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch ($r8$classId) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                DocScannerResultModelImpl docScannerResultModelImpl = this.model;
                docScannerResultModelImpl.presenter.onConversionResult(bitmap);
                // The detect config records whether offline processing is possible right now. Key
                // 14 equals DETECTION_WORK_KEY, so the model's onDetectionResult and
                // onDetectionError handle the outcome.
                ImageDewarperDetectConfig imageDewarperDetectConfig = new ImageDewarperDetectConfig(bitmap, docScannerResultModelImpl.canUseOffline(), false);
                docScannerResultModelImpl.imageDewarper.detectEdges(imageDewarperDetectConfig, 14);
                return;
            default:
                Throwable throwable = (Throwable) obj;
                DocScannerResultModelImpl modelImpl = this.model;
                modelImpl.presenter.onConversionError(throwable);
                return;
        }
    }
}
