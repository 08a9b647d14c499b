/*
 * Immutable value holder pairing a QrData with a Promise. Equality, hashing and the text form all
 * use both fields. Either field being null makes equals or hashCode throw.
 */
package com.yandex.iot.qr.domain.js;

import com.yandex.iot.js.Promise;
import com.yandex.iot.qr.core.QrData;

public final class ScanQrJsRequest {
    public final QrData data;
    public final Promise promise;

    public ScanQrJsRequest(QrData data, Promise promise) {
        this.data = data;
        this.promise = promise;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            ScanQrJsRequest scanQrJsRequest = obj instanceof ScanQrJsRequest ? (ScanQrJsRequest) obj : null;
            // A non-matching type turns into null here, so one check covers both a wrong type and
            // a field mismatch.
            if (scanQrJsRequest == null || !this.data.equals(scanQrJsRequest.data) || !this.promise.equals(scanQrJsRequest.promise)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Computed as data hash times 31 plus promise hash; for example, hashes 2 and 5 give
        // 2*31+5 = 67.
        return this.promise.hashCode() + (this.data.hashCode() * 31);
    }

    public final String toString() {
        return "ScanQrJsRequest(data=" + this.data + ", promise=" + this.promise + ')';
    }
}
