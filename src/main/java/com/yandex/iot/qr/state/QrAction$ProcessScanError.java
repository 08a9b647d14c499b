/*
 * Action carrying a QrError as its only value; equality, hashing and toString all depend on that
 * one field.
 */
package com.yandex.iot.qr.state;

import com.yandex.iot.qr.domain.js.dto.QrError;

public final class QrAction$ProcessScanError implements QrAction {
    public final QrError qrError;

    public QrAction$ProcessScanError(QrError qrError) {
        this.qrError = qrError;
    }

    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof QrAction$ProcessScanError) {
                QrAction$ProcessScanError processScanError = (QrAction$ProcessScanError) o;
                // Compares by reference (==), not equals, so two errors match only when they are
                // the same instance.
                if (this.qrError == processScanError.qrError) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Dereferences qrError, so a null qrError throws NullPointerException here.
        return this.qrError.hashCode();
    }

    public final String toString() {
        return "ProcessScanError(qrError=" + this.qrError + ")";
    }
}
