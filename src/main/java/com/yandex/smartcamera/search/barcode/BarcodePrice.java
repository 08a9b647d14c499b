/*
 * Pairs a currency with a numeric amount held as a double, storing both unchanged.
 */
package com.yandex.smartcamera.search.barcode;

import com.yandex.smartcamera.search.info.Currency;

public final class BarcodePrice {
    public final Currency currency;
    public final double value;

    public BarcodePrice(Currency currency, double value) {
        this.currency = currency;
        this.value = value;
    }
}
