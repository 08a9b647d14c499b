/*
 * Picks one of two QR result adapters on each call, based on adapterType, and forwards both the
 * result lookup and the list of supported barcode types to the adapter it picked. adapterType is
 * turned into an ordinal by ZoomStateImpl$$ExternalSyntheticOutline0.ordinal, and that ordinal is
 * looked up in the WhenMappings table, where only index 1 maps to case 1.
 */
package ru.yandex.searchplugin.smartcamera;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.camera.core.impl.Quirks;

import com.yandex.imagesearch.QrResultAdapterImpl;
import com.yandex.imagesearch.qr.ui.QrResultAdapter;
import com.yandex.qrscanner.model.BarcodeType;

import java.util.List;

import ru.yandex.searchplugin.smartcamera.qr.SearchQrCodeResultAdapter;

public final class QrResultAdapterWrapper implements QrResultAdapter {
    /**
     * This field is public and mutable, and it is read again on every call. Changing it therefore
     * switches adapters for later calls without rebuilding the wrapper.
     */
    public int adapterType = 1;

    public final SearchQrCodeResultAdapter searchResultAdapter;
    public final QrResultAdapterImpl qrResultAdapter;

    public QrResultAdapterWrapper(QrResultAdapterImpl qrResultAdapter, SearchQrCodeResultAdapter searchResultAdapter) {
        this.qrResultAdapter = qrResultAdapter;
        this.searchResultAdapter = searchResultAdapter;
    }

    @Override
    public final Quirks getQrResult(BarcodeType barcodeType, String type) {
        QrResultAdapter resultAdapter;
        // Only the mapped case 1 delegates to the search adapter.
        switch (QrResultAdapterWrapper$WhenMappings.$EnumSwitchMapping$0[ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.adapterType)]) {
            case 1:
                resultAdapter = this.searchResultAdapter;
                break;
            // Any ordinal whose table entry is 0, which means every index except 1, lands here and
            // uses qrResultAdapter.
            default:
                resultAdapter = this.qrResultAdapter;
                break;
        }

        return resultAdapter.getQrResult(barcodeType, type);
    }

    @Override
    public final List supportedBarcodeTypes() {
        QrResultAdapter resultAdapter;
        // This repeats the selection in getQrResult. Both switches must stay in step, so that the
        // reported barcode types match the adapter that serves results.
        switch (QrResultAdapterWrapper$WhenMappings.$EnumSwitchMapping$0[ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.adapterType)]) {
            case 1:
                resultAdapter = this.searchResultAdapter;
                break;
            default:
                resultAdapter = this.qrResultAdapter;
                break;
        }

        return resultAdapter.supportedBarcodeTypes();
    }
}
