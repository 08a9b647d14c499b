/*
 * Pairs a scanned string as read with its formatted form, and compares two pairs by both fields.
 */
package com.yandex.iot.qr_multiple.ui.usecase;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public final class ScanData {
    public final String formatted;
    public final String original;

    /**
     * The first argument is the original text and the second is the formatted one.
     */
    public ScanData(String str, String str2) {
        this.original = str;
        this.formatted = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ScanData) {
            ScanData scanData = (ScanData) obj;
            return this.original.equals(scanData.original) && this.formatted.equals(scanData.formatted);
        }
        return false;
    }

    public final int hashCode() {
        // Computed as 31 * original + formatted, consistent with equals; neither field may be
        // null, since both methods call into both.
        return this.formatted.hashCode() + (this.original.hashCode() * 31);
    }

    public final String toString() {
        return ZoomStateImpl$$ExternalSyntheticOutline0.m_2("ScanData(original=", this.original, ", formatted=", this.formatted, ")");
    }
}
