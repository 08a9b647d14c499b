/*
 * Action carrying one String as its only value, with equality, hashing and toString built on it.
 */
package com.yandex.iot.qr.state;

public final class QrAction$ProcessScanResult implements QrAction {
    public final String data;

    public QrAction$ProcessScanResult(String data) {
        this.data = data;
    }

    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof QrAction$ProcessScanResult) {
                QrAction$ProcessScanResult processScanResult = (QrAction$ProcessScanResult) o;
                // Calls String.equals on this.data, so a null data in this object throws
                // NullPointerException, while a null on the other side just yields false.
                if (this.data.equals(processScanResult.data)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "ProcessScanResult(data=" + this.data + ")";
    }
}
