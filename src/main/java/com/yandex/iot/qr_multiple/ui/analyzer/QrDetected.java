/*
 * Value object that pairs a QrDataModelWrapper with a list of output points; equals, hashCode and
 * toString all use both fields.
 */
package com.yandex.iot.qr_multiple.ui.analyzer;

import com.yandex.iot.qr.core.wrapper.QrDataModelWrapper;

import java.util.List;

public final class QrDetected {
    public final QrDataModelWrapper qrDataModels;
    public final List outputPoints;

    public QrDetected(QrDataModelWrapper qrDataModels, List outputPoints) {
        this.qrDataModels = qrDataModels;
        this.outputPoints = outputPoints;
    }

    /**
     * Identical references are equal without checking fields; otherwise both fields must match,
     * and this object's fields must be non-null because their equals is called.
     */
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof QrDetected)) {
                return false;
            }
            QrDetected qrDetected = (QrDetected)object;
            if (!this.qrDataModels.equals(qrDetected.qrDataModels)) {
                return false;
            }
            if (!this.outputPoints.equals(qrDetected.outputPoints)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Computed as 31 * hash(qrDataModels) + hash(outputPoints), built from the same two fields as
     * equals so that equal objects hash alike.
     */
    public final int hashCode() {
        return this.outputPoints.hashCode() + (this.qrDataModels.hashCode() * 31);
    }

    public final String toString() {
        return "QrDetected(qrDataModels=" + this.qrDataModels + ", outputPoints=" + this.outputPoints + ')';
    }
}
