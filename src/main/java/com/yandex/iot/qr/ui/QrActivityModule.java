package com.yandex.iot.qr.ui;

import com.yandex.iot.common.insets.InsetsWrapper;
import com.yandex.iot.qr.core.QrData;

/**
 * Holds what QrActivity hands its object graph: the activity, its insets and the scanned data.
 * QrActivityModule_GetQrDataFactory reads them back.
 */
public final class QrActivityModule {
    public QrActivity qrActivity;
    public InsetsWrapper insetsWrapper;
    public QrData qrData;
}
