/*
 * Two zoom levels: X1 has ordinal 0 and X2 has ordinal 1.
 */
package com.yandex.iot.qr_multiple.ui.model;

public enum ZoomScale {
    X1,
    X2;
}
