/*
 * Runs QR recognition on each camera frame passed to it and publishes the recognizer's result list
 * in a state flow. The flow starts as an empty list and is overwritten by every analyzed frame, so
 * collectors see only the latest frame's results.
 */
package com.yandex.iot.qr.core.analyzer;

import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.yandex.qrscanner.google.GoogleQrRecognizer;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class QrCodeImageAnalyzer implements ImageAnalysis.Analyzer {
    public final GoogleQrRecognizer qrRecognizer;
    public final MutableStateFlow mutableFlow;

    public QrCodeImageAnalyzer(GoogleQrRecognizer qrRecognizer) {
        this.qrRecognizer = qrRecognizer;
        this.mutableFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    }

    @Override
    public final void analyze(ImageProxy paramImageProxy) {
        Image image = paramImageProxy.getImage();
        GoogleQrRecognizer qrRecognizer = this.qrRecognizer;
        MutableStateFlow mutableFlow = this.mutableFlow;
        if (image != null) {
            mutableFlow.setValue(qrRecognizer.tryToRecognizeFromImageMulti(image));
        } else {
            // No backing media image: recognize from a bitmap built from the proxy instead.
            mutableFlow.setValue(qrRecognizer.tryToRecognizeFromBitmapMulti(paramImageProxy.toBitmap()));
        }
        // Closing after recognition releases the frame so the camera can deliver the next one;
        // closing earlier would free data the recognizer still reads.
        paramImageProxy.close();
    }
}
