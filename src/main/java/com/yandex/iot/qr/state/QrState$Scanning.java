/*
 * State holding a QrData and a Promise, the same pair of types that QrAction$ScanQr carries;
 * equality needs both fields to be equal.
 */
package com.yandex.iot.qr.state;

import com.yandex.iot.js.Promise;
import com.yandex.iot.qr.core.QrData;

public final class QrState$Scanning implements QrState {
    public final Promise promise;
    public final QrData qrData;

    public QrState$Scanning(QrData qrData, Promise promise) {
        this.qrData = qrData;
        this.promise = promise;
    }

    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof QrState$Scanning) {
                QrState$Scanning scanning = (QrState$Scanning) o;
                // Both fields are dereferenced, so a null qrData or promise in this object throws
                // NullPointerException.
                if (this.qrData.equals(scanning.qrData) && this.promise.equals(scanning.promise)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A qrData hash of 1 and a promise hash of 10 give 10 + 31 = 41.
        return this.promise.hashCode() + (this.qrData.hashCode() * 31);
    }

    public final String toString() {
        return "Scanning(qrData=" + this.qrData + ", promise=" + this.promise + ")";
    }
}
