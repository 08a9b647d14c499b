/*
 * Immutable value holding four float dimensions (length, height, width, weight) for
 * kotlinx.serialization. MeasurementsDtoSerializer decodes the elements and passes a bitmask of
 * the fields it saw to the constructor, which rejects incomplete input. Equality and hashing
 * compare all four floats, and Companion exposes the serializer.
 */
package com.yandex.pay.core.network.models;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class MeasurementsDto {
    public final float height;
    public final float length;
    public final float weight;
    public final float width;
    @NotNull
    public static final MeasurementsDtoCompanion Companion = new MeasurementsDtoCompanion();

    /**
     * Decoding constructor. Bit 0 is length, bit 1 height, bit 2 width and bit 3 weight. For
     * example, seen = 0b1011 = 11 lacks width, so 15 != 11 and a missing-field exception is raised
     * against the descriptor.
     */
    public MeasurementsDto(float length, float height, float width, float weight, int seen) {
        // All four fields are required; each set bit marks a field that was decoded
        if (15 != (seen & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, MeasurementsDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.length = length;
        this.height = height;
        this.width = width;
        this.weight = weight;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeasurementsDto)) {
            return false;
        }
        MeasurementsDto measurementsDto = (MeasurementsDto) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==, which
        // keeps equals consistent with Float.hashCode.
        return Float.compare(this.length, measurementsDto.length) == 0 && Float.compare(this.height, measurementsDto.height) == 0 && Float.compare(this.width, measurementsDto.width) == 0 && Float.compare(this.weight, measurementsDto.weight) == 0;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the order length, height, width, weight; int
        // overflow simply wraps.
        return (((((Float.hashCode(this.length) * 31) + Float.hashCode(this.height)) * 31) + Float.hashCode(this.width)) * 31) + Float.hashCode(this.weight);
    }

    @Override
    public String toString() {
        return "MeasurementsDto(length=" + this.length + ", height=" + this.height + ", width=" + this.width + ", weight=" + this.weight + ")";
    }
}
