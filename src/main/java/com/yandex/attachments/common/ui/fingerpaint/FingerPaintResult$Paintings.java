/*
 * Result variant of FingerPaintResult that carries a list of paintings; equality, hash and text
 * all come from that list alone.
 */
package com.yandex.attachments.common.ui.fingerpaint;

import java.util.ArrayList;

public final class FingerPaintResult$Paintings extends FingerPaintResult {
    public final ArrayList paintings;

    public FingerPaintResult$Paintings(ArrayList arrayList) {
        // The list is kept by reference, so later changes made by the caller also change equals
        // and hashCode.
        this.paintings = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two results are equal when their lists hold equal elements in the same order.
            return (obj instanceof FingerPaintResult$Paintings) && this.paintings.equals(((FingerPaintResult$Paintings) obj).paintings);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.paintings.hashCode();
    }

    @Override
    public final String toString() {
        return "Paintings(paintings=" + this.paintings + ")";
    }
}
