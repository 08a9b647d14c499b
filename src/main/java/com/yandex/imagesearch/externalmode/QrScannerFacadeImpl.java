/*
 * Adapts a QR recognizer to the QrScannerFacade contract. decodeBitmap runs multi-code recognition
 * on a bitmap and wraps the result, along with the bitmap's width and height, in a
 * ScanResultBitmap. recognizer() builds the recognizer on first use and keeps it in a volatile
 * field, so later calls reuse the same instance. When the nullable adapter holds a
 * QrResultAdapter, its supported barcode types go to the factory; otherwise only the reporter is
 * passed.
 */
package com.yandex.imagesearch.externalmode;

import android.graphics.Bitmap;

import com.yandex.alicekit.core.utils.NullableValue;
import com.yandex.imagesearch.QrRecognizerFactory;
import com.yandex.imagesearch.qr.ui.QrResultAdapter;
import com.yandex.qrscanner.QrRecognizerReporter;
import com.yandex.qrscanner.model.QrRecognizer;
import com.yandex.smartcam.qr.QrScannerFacade;
import com.yandex.smartcam.qr.ScanResult;
import com.yandex.smartcam.qr.ScanResultBitmap;

import com.yandex.imagesearch.qr.QrResultController;

import kotlin.coroutines.Continuation;

public final class QrScannerFacadeImpl implements QrScannerFacade {
    /**
     * Null until recognizer() first runs; volatile so that a recognizer stored by one thread is
     * visible to other threads.
     */
    public volatile QrRecognizer qrRecognizer;
    public final QrResultController qrResultController;
    public final QrRecognizerFactory qrRecognizerFactory;
    /**
     * Its value is cast to QrResultAdapter and may be null; it is read only inside recognizer()
     * while qrRecognizer is still null.
     */
    public final NullableValue qrResultAdapter;
    public final QrRecognizerReporter qrRecognizerReporter;

    public QrScannerFacadeImpl(QrResultController qrResultController, QrRecognizerFactory qrRecognizerFactory, NullableValue qrResultAdapter, QrRecognizerReporter qrRecognizerReporter) {
        this.qrResultController = qrResultController;
        this.qrRecognizerFactory = qrRecognizerFactory;
        this.qrResultAdapter = qrResultAdapter;
        this.qrRecognizerReporter = qrRecognizerReporter;
    }

    public final QrRecognizer recognizer() {
        if (this.qrRecognizer == null) {
            QrResultAdapter value = (QrResultAdapter) this.qrResultAdapter.value;
            QrRecognizerFactory qrRecognizerFactory = this.qrRecognizerFactory;
            // With an adapter the recognizer is limited to the adapter's supportedBarcodeTypes();
            // without one, the factory overload that takes only the reporter is used.
            this.qrRecognizer = value != null
                    ? qrRecognizerFactory.createQrRecognizer(value.supportedBarcodeTypes(), this.qrRecognizerReporter)
                    : qrRecognizerFactory.createQrRecognizer(this.qrRecognizerReporter);
        }
        return this.qrRecognizer;
    }

    /** Decodes at once on the caller's thread; it never suspends. */
    @Override
    public Object decodeBitmap(Bitmap bitmap, Continuation<? super ScanResult> continuation) {
        // The size comes from the input bitmap, not from the recognition result, and the result of
        // tryToRecognizeFromBitmapMulti is stored as returned.
        return new ScanResultBitmap(bitmap.getWidth(), bitmap.getHeight(), recognizer().tryToRecognizeFromBitmapMulti(bitmap));
    }
}
