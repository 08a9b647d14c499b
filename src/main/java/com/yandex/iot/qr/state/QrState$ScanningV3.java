/*
 * State holding a QrData and a Promise, matching the fields of QrAction$ScanQrV3; because it is
 * its own final class, it is never equal to a QrState$Scanning with the same values.
 */
package com.yandex.iot.qr.state;

import com.yandex.iot.js.Promise;
import com.yandex.iot.qr.core.QrData;

public final class QrState$ScanningV3 implements QrState {
    public final Promise promise;
    public final QrData qrData;

    public QrState$ScanningV3(QrData qrData, Promise promise) {
        this.qrData = qrData;
        this.promise = promise;
    }

    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof QrState$ScanningV3) {
                QrState$ScanningV3 scanningV3 = (QrState$ScanningV3) o;
                if (this.qrData.equals(scanningV3.qrData) && this.promise.equals(scanningV3.promise)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For a qrData hash of 0 and a promise hash of 7 the result is 7, while swapping the two
        // hashes gives 217, so the order of the terms matters.
        return this.promise.hashCode() + (this.qrData.hashCode() * 31);
    }

    public final String toString() {
        return "ScanningV3(qrData=" + this.qrData + ", promise=" + this.promise + ")";
    }
}
