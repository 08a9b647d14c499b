/*
 * Answers QR and barcode result lookups by forwarding each one to a wrapped QrResultAdapterImpl.
 * It advertises eleven supported formats: nine linear codes plus DATA_MATRIX and QR_CODE.
 */
package ru.yandex.searchplugin.smartcamera.qr;

import androidx.camera.core.impl.Quirks;

import com.yandex.imagesearch.QrResultAdapterImpl;
import com.yandex.imagesearch.qr.ui.QrResultAdapter;
import com.yandex.qrscanner.model.BarcodeType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SearchQrCodeResultAdapter implements QrResultAdapter {
    public final QrResultAdapterImpl qrResultAdapter;
    public final List supportedTypes;

    public SearchQrCodeResultAdapter(QrResultAdapterImpl qrResultAdapterImpl) {
        this.qrResultAdapter = qrResultAdapterImpl;
        // The list is built once per adapter, and every call to supportedBarcodeTypes returns this
        // same instance.
        this.supportedTypes = CollectionsKt.listOf(BarcodeType.CODABAR, BarcodeType.CODE_39, BarcodeType.CODE_93, BarcodeType.CODE_128, BarcodeType.EAN_8, BarcodeType.EAN_13, BarcodeType.ITF, BarcodeType.UPC_A, BarcodeType.UPC_E, BarcodeType.DATA_MATRIX, BarcodeType.QR_CODE);
    }

    /**
     * Passes the barcode type and raw text through unchanged and returns the wrapped adapter's
     * result as is.
     */
    public final Quirks getQrResult(BarcodeType barcodeType, String str) {
        return this.qrResultAdapter.getQrResult(barcodeType, str);
    }

    public final List supportedBarcodeTypes() {
        return this.supportedTypes;
    }
}
