/*
 * Immutable set of four coefficients a0 to a3, a value hh and a fromXToY flag, with value equality
 * and a readable toString. Instances here come from PolyCoeffs$$serializer through the mask
 * constructor, which requires all six fields to have been read.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class PolyCoeffs {
    public final double a0;
    public final double a1;
    public final double a2;
    public final double a3;
    /**
     * Declared before hh here, but serialized after it at index 5.
     */
    public final boolean fromXToY;
    public final double hh;
    @NotNull
    public static final PolyCoeffs$Companion Companion = new PolyCoeffs$Companion();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PolyCoeffs)) {
            return false;
        }
        PolyCoeffs polyCoeffs = (PolyCoeffs) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with Double.hashCode.
        return Double.compare(this.a0, polyCoeffs.a0) == 0 && Double.compare(this.a1, polyCoeffs.a1) == 0 && Double.compare(this.a2, polyCoeffs.a2) == 0 && Double.compare(this.a3, polyCoeffs.a3) == 0 && Double.compare(this.hh, polyCoeffs.hh) == 0 && this.fromXToY == polyCoeffs.fromXToY;
    }

    @Override
    public final int hashCode() {
        // Fields fold in order a0, a1, a2, a3, hh, fromXToY, each step multiplying the running
        // value by 31 before adding the next hash.
        return Boolean.hashCode(this.fromXToY) + (Double.hashCode(this.hh) + (Double.hashCode(this.a3) + (Double.hashCode(this.a2) + (Double.hashCode(this.a1) + Double.hashCode(this.a0) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("PolyCoeffs(a0=").append(this.a0).append(", a1=").append(this.a1).append(", a2=").append(this.a2).append(", a3=").append(this.a3).append(", hh=").append(this.hh).append(", fromXToY=");
        append.append(this.fromXToY);
        append.append(")");
        return append.toString();
    }

    // Used by the generated serializer; the mask flags which fields were read.
    public PolyCoeffs(int i, double d, double d2, double d3, double d4, double d5, boolean z) {
        // All six bits, 63, must be set; example, a mask of 31 means fromXToY was never read, so
        // throwMissingFieldException is called with the serializer's descriptor.
        if (63 != (i & 63)) {
            PluginExceptionsKt.throwMissingFieldException(i, 63, PolyCoeffs$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.a0 = d;
        this.a1 = d2;
        this.a2 = d3;
        this.a3 = d4;
        this.hh = d5;
        this.fromXToY = z;
    }
}
