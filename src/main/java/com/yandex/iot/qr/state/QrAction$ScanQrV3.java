/*
 * Action that pairs a QrData with a Promise like QrAction$ScanQr, but as a separate final class,
 * so the instanceof check never lets a ScanQrV3 equal a ScanQr with the same values.
 */
package com.yandex.iot.qr.state;

import com.yandex.iot.js.Promise;
import com.yandex.iot.qr.core.QrData;

public final class QrAction$ScanQrV3 implements QrAction {
    public final Promise promise;
    public final QrData qrData;

    public QrAction$ScanQrV3(QrData qrData, Promise promise) {
        this.qrData = qrData;
        this.promise = promise;
    }

    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof QrAction$ScanQrV3) {
                QrAction$ScanQrV3 scanQrV3 = (QrAction$ScanQrV3) o;
                if (this.qrData.equals(scanQrV3.qrData) && this.promise.equals(scanQrV3.promise)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the same formula as the other pairs: a qrData hash of 3 and a promise hash of 4
        // give 4 + 93 = 97.
        return this.promise.hashCode() + (this.qrData.hashCode() * 31);
    }

    public final String toString() {
        return "ScanQrV3(qrData=" + this.qrData + ", promise=" + this.promise + ")";
    }
}
