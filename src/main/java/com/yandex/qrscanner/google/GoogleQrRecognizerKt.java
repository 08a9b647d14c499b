/*
 * Fixed list of four barcode formats: QR code, Aztec, Data Matrix and PDF417, in that order.
 */
package com.yandex.qrscanner.google;

import com.yandex.qrscanner.model.BarcodeType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class GoogleQrRecognizerKt {
  public static final List<BarcodeType> DEFAULT_FORMATS = CollectionsKt.listOf(
      new BarcodeType[]{BarcodeType.QR_CODE,
      BarcodeType.AZTEC,
      BarcodeType.DATA_MATRIX,
      BarcodeType.PDF_417});
}
