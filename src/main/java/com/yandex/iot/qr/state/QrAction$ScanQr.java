/*
 * Action that pairs a QrData with a Promise; both fields take part in equality and hashing, so two
 * actions are equal only when both values are equal.
 */
package com.yandex.iot.qr.state;

import com.yandex.iot.js.Promise;
import com.yandex.iot.qr.core.QrData;

public final class QrAction$ScanQr implements QrAction {
    public final Promise promise;
    public final QrData qrData;

    public QrAction$ScanQr(QrData qrData, Promise promise) {
        this.qrData = qrData;
        this.promise = promise;
    }

    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof QrAction$ScanQr) {
                QrAction$ScanQr scanQr = (QrAction$ScanQr) o;
                if (this.qrData.equals(scanQr.qrData) && this.promise.equals(scanQr.promise)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the two hashes as promise + 31 * qrData; for example, a qrData hash of 2 and a
        // promise hash of 5 give 5 + 62 = 67.
        return this.promise.hashCode() + (this.qrData.hashCode() * 31);
    }

    public final String toString() {
        return "ScanQr(qrData=" + this.qrData + ", promise=" + this.promise + ")";
    }
}
