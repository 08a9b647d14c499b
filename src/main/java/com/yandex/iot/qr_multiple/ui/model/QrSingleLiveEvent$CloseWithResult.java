/*
 * One-shot event asking the QR screen to close with a scan result. Equality, hash and string form
 * depend only on the wrapped result, so two events carrying equal results compare equal.
 */
package com.yandex.iot.qr_multiple.ui.model;

import com.yandex.iot.qr.core.QrResult;

public final class QrSingleLiveEvent$CloseWithResult extends QrSingleLiveEvent {
    public final QrResult result;

    /**
     * The result must not be null, because equals and hashCode call methods on it.
     */
    public QrSingleLiveEvent$CloseWithResult(QrResult qrResult) {
        this.result = qrResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof QrSingleLiveEvent$CloseWithResult) && this.result.equals(((QrSingleLiveEvent$CloseWithResult) obj).result);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "CloseWithResult(result=" + this.result + ")";
    }
}
