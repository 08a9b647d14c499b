/*
 * Converts a decoded barcode's type and raw text into a Quirks result, and lists the barcode types
 * it accepts.
 */
package com.yandex.imagesearch.qr.ui;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirks;

import com.yandex.qrscanner.model.BarcodeType;

import java.util.List;

public interface QrResultAdapter {

    Quirks getQrResult(@NonNull BarcodeType barcodeType, @NonNull String rawValue);

    List supportedBarcodeTypes();
}
