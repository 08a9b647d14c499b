/*
 * Adapts a QrHintHandler to a Kotlin no-argument function: each invoke reads one of the handler's
 * current fields, chosen by the classId fixed at construction, so later changes to those fields
 * are seen.
 */
package com.yandex.smartcamera.docscanner.qr;

import android.graphics.Bitmap;

import com.yandex.qrscanner.model.QrDataModel;

import kotlin.jvm.functions.Function0;

public final class QrHintValueSupplier implements Function0 {

    public final int classId;
    public final QrHintHandler handler;

    public QrHintValueSupplier(QrHintHandler clickHandler, int classId) {
        this.classId = classId;
        this.handler = clickHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.classId;
        QrHintHandler clickHandler = this.handler;
        // Only id 0 yields onPause as a QrDataModel; every other id falls to the default and
        // yields onNext cast to Bitmap.
        switch (id) {
            case 0:
                return (QrDataModel) clickHandler.onPause;
            default:
                return (Bitmap) clickHandler.onNext;
        }
    }
}
