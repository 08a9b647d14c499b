/*
 * Action carrying a List as its only value; equality and hashing delegate to that list.
 */
package com.yandex.iot.qr.state;

import java.util.List;

public final class QrAction$ProcessScanV3Result implements QrAction {
    public final List data;

    public QrAction$ProcessScanV3Result(List data) {
        // Keeps the caller's list reference without copying it, so changing the list later changes
        // the results of this action's equals and hashCode.
        this.data = data;
    }

    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof QrAction$ProcessScanV3Result) {
                QrAction$ProcessScanV3Result processScanV3Result = (QrAction$ProcessScanV3Result) o;
                // List.equals compares the elements pairwise in order.
                if (this.data.equals(processScanV3Result.data)) {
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
        return "ProcessScanV3Result(data=" + this.data + ")";
    }
}
