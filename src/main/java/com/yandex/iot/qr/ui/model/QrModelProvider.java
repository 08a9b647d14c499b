/*
 * Holds one QrModel, set at construction and exposed through the model field.
 */
package com.yandex.iot.qr.ui.model;

public final class QrModelProvider {
    public final QrModel model;

    public QrModelProvider(QrModel qrModel) {
        this.model = qrModel;
    }
}
