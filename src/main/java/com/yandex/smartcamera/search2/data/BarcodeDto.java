/*
 * Immutable holder grouping a barcode id, its QrDataModel and a Box, all set once in the
 * constructor.
 */
package com.yandex.smartcamera.search2.data;

import com.yandex.qrscanner.model.QrDataModel;

public final class BarcodeDto {
    public final String id;
    public final QrDataModel model;
    public final Box box;

    public BarcodeDto(String id, QrDataModel model, Box box) {
        this.id = id;
        this.model = model;
        this.box = box;
    }
}
