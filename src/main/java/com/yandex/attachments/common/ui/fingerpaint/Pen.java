/*
 * Holds a brush setting (an int colour, a stroke width and an eraser flag) as a mutable value,
 * with equality, hash and text built from all three fields.
 */
package com.yandex.attachments.common.ui.fingerpaint;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class Pen {
    public int lineColor;

    public float lineWidth;

    public boolean eraser;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike
            // ==.
            return (obj instanceof Pen) && this.lineColor == ((Pen) obj).lineColor && Float.compare(this.lineWidth, ((Pen) obj).lineWidth) == 0 && this.eraser == ((Pen) obj).eraser;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The colour hash times 31, the width and 31 go to the helper, and the eraser hash is
        // added last. Since the fields are mutable, changing a Pen held in a hash set or map
        // breaks lookups.
        return Boolean.hashCode(this.eraser) + PendingValue$$ExternalSyntheticOutline0.m(Integer.hashCode(this.lineColor) * 31, this.lineWidth, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Pen(lineColor=");
        sb.append(this.lineColor);
        sb.append(", lineWidth=");
        sb.append(this.lineWidth);
        sb.append(", eraser=");
        // The helper is given the builder, the eraser flag and the closing parenthesis to finish
        // the string.
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(sb, this.eraser, ")");
    }
}
