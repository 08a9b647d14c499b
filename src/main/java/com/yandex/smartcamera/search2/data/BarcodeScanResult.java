/*
 * Groups two lists, barcodes typed as BarcodeDto and qrCodes left untyped, and stores the
 * references passed in.
 */
package com.yandex.smartcamera.search2.data;

import java.util.ArrayList;

public final class BarcodeScanResult {
    public final ArrayList<BarcodeDto> barcodes;
    public final ArrayList qrCodes;

    public BarcodeScanResult(ArrayList barcodes, ArrayList qrCodes) {
        this.barcodes = barcodes;
        this.qrCodes = qrCodes;
    }
}
