package com.yandex.qrscanner.google;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.Image;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.yandex.qrscanner.QrRecognizerReporter;
import com.yandex.qrscanner.model.BarcodeType;
import com.yandex.qrscanner.model.QrDataModel;
import com.yandex.qrscanner.model.QrRecognizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds codes of the given formats with ML Kit's barcode scanner. Formats ML Kit has no
 * counterpart for (MAXICODE, RSS_14, RSS_EXPANDED, UPC_EAN_EXTENSION) are left out.
 */
public final class GoogleQrRecognizer implements QrRecognizer {
    private final BarcodeScanner scanner;
    private final QrRecognizerReporter reporter;

    public GoogleQrRecognizer(Context context, List<BarcodeType> formats, QrRecognizerReporter reporter) {
        MlKitContext.initializeIfNeeded(context);
        this.reporter = reporter;
        int mask = 0;
        for (BarcodeType type : formats) {
            mask |= toFormat(type);
        }
        scanner = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder()
                .setBarcodeFormats(mask == 0 ? Barcode.FORMAT_ALL_FORMATS : mask).build());
    }

    private static int toFormat(BarcodeType type) {
        switch (type) {
            case AZTEC: return Barcode.FORMAT_AZTEC;
            case CODABAR: return Barcode.FORMAT_CODABAR;
            case CODE_39: return Barcode.FORMAT_CODE_39;
            case CODE_93: return Barcode.FORMAT_CODE_93;
            case CODE_128: return Barcode.FORMAT_CODE_128;
            case DATA_MATRIX: return Barcode.FORMAT_DATA_MATRIX;
            case EAN_8: return Barcode.FORMAT_EAN_8;
            case EAN_13: return Barcode.FORMAT_EAN_13;
            case ITF: return Barcode.FORMAT_ITF;
            case PDF_417: return Barcode.FORMAT_PDF417;
            case QR_CODE: return Barcode.FORMAT_QR_CODE;
            case UPC_A: return Barcode.FORMAT_UPC_A;
            case UPC_E: return Barcode.FORMAT_UPC_E;
            default: return 0;
        }
    }

    /** rawData is an NV21 frame, rowStride bytes a row. */
    @Override
    public List<QrDataModel> tryToRecognizeFromBytesMulti(int width, int height, int rowStride, byte[] rawData) {
        return recognize(InputImage.fromByteArray(rawData, rowStride, height, 0, InputImage.IMAGE_FORMAT_NV21));
    }

    @Override
    public List<QrDataModel> tryToRecognizeFromBitmapMulti(Bitmap bitmap) {
        return recognize(InputImage.fromBitmap(bitmap, 0));
    }

    @Override
    public List<QrDataModel> tryToRecognizeFromImageMulti(Image image) {
        return recognize(InputImage.fromMediaImage(image, 0));
    }

    /** Blocks until the scanner answers: call it off the main thread. */
    private List<QrDataModel> recognize(InputImage image) {
        List<Barcode> barcodes;
        try {
            barcodes = Tasks.await(scanner.process(image));
        } catch (Exception e) {
            reporter.reportError(e);
            return Collections.emptyList();
        }
        List<QrDataModel> results = new ArrayList<>(barcodes.size());
        for (Barcode barcode : barcodes) {
            results.add(new GoogleQrData(barcode));
        }
        if (!results.isEmpty()) {
            reporter.reportEvent();
        }
        return results;
    }

    @Override
    public void destroy() {
        scanner.close();
    }
}
