/*
 * Holds two Dp heights as raw floats, with value equality and a readable text form.
 */
package com.yandex.browser.pdf.ui.compose.theme;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.compose.ui.unit.Dp;

public final class PdfViewerDimensions {
    public final float buttonMinHeight;
    public final float inputMinHeight;

    public PdfViewerDimensions(float buttonMinHeight, float inputMinHeight) {
        this.buttonMinHeight = buttonMinHeight;
        this.inputMinHeight = inputMinHeight;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof PdfViewerDimensions)) {
            PdfViewerDimensions pdfViewerDimensions = (PdfViewerDimensions) obj;
            // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==,
            // which keeps equals consistent with the Float.hashCode values used below.
            if ((Float.compare(this.buttonMinHeight, pdfViewerDimensions.buttonMinHeight) == 0) && (Float.compare(this.inputMinHeight, pdfViewerDimensions.inputMinHeight) == 0)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // The button height contributes times 31 and the input height is added as is, so swapping
        // the two values usually changes the hash.
        return Float.hashCode(this.inputMinHeight) + (Float.hashCode(this.buttonMinHeight) * 31);
    }

    public String toString() {
        // NaN is the Dp.Unspecified value, so it is printed by that name; any other value gets
        // ".dp" appended, so 48.0f becomes "48.0.dp".
        String str = (Float.isNaN(this.buttonMinHeight) ? "Dp.Unspecified" : this.buttonMinHeight + ".dp");
        String str2 = (Float.isNaN(this.inputMinHeight) ? "Dp.Unspecified" : this.inputMinHeight + ".dp");
        return ZoomStateImpl$$ExternalSyntheticOutline0.m_2("PdfViewerDimensions(buttonMinHeight=", str, ", inputMinHeight=", str2, ")");
    }
}
