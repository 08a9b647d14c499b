/*
 * Immutable value holder for a QrData and a Promise. It has the same equality, hashing and text
 * form as ScanQrJsRequest, but it never equals a ScanQrJsRequest. A null field makes equals or
 * hashCode throw.
 */
package com.yandex.iot.qr.domain.js;

import com.yandex.iot.js.Promise;
import com.yandex.iot.qr.core.QrData;

public final class ScanQrV3JsRequest {
    public final QrData data;
    public final Promise promise;

    public ScanQrV3JsRequest(QrData qrData, Promise promise) {
        this.data = qrData;
        this.promise = promise;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ScanQrV3JsRequest) {
                ScanQrV3JsRequest scanQrV3JsRequest = (ScanQrV3JsRequest) obj;
                // Both fields must be equal; any object of another type, including null, falls
                // through to false.
                return this.data.equals(scanQrV3JsRequest.data) && this.promise.equals(scanQrV3JsRequest.promise);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.data.hashCode();
        // For example, a data hash of 3 and a promise hash of 4 give 3*31+4 = 97.
        return this.promise.hashCode() + (hashCode * 31);
    }

    public final String toString() {
        return "ScanQrV3JsRequest(data=" + this.data + ", promise=" + this.promise + ')';
    }
}
