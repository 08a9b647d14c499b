/*
 * Immutable pair of ints, a numerator and a denominator, built through the serializer's bit-mask
 * constructor. Equality, hash and text form all use both fields, and the values are stored exactly
 * as given, with no reduction or sign handling.
 */
package com.yandex.pay.core.network.models;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class MarkQuantityDto {
    @NotNull
    public static final MarkQuantityDto$Companion Companion = new MarkQuantityDto$Companion();
    public final int numerator;
    public final int denominator;

    // seenFields is the bit mask of the fields read by the serializer; both are required
    public MarkQuantityDto(int seenFields, int numerator, int denominator) {
        // Masking with 3 keeps only the two field bits, so a mask of 1 (numerator only) goes to
        // the missing-field exception.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, MarkQuantityDto$$serializer.INSTANCE.getDescriptor());
            // The exception call always throws, so this line only closes the path for the
            // compiler.
            throw null;
        }
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @NotNull
    public String toString() {
        return "MarkQuantityDto(numerator=" + this.numerator + ", denominator=" + this.denominator + ")";
    }

    public int hashCode() {
        int numeratorHash = Integer.hashCode(this.numerator);
        // The hashes combine as numerator*31+denominator, so 1 and 2 give 1*31+2 = 33.
        return numeratorHash * 31 + Integer.hashCode(this.denominator);
    }

    public boolean equals(Object other) {
        // Identity returns true at once; otherwise the objects are equal only if the other is a
        // MarkQuantityDto with the same numerator and denominator.
        if (this != other) {
            if (other instanceof MarkQuantityDto) {
                MarkQuantityDto dto = (MarkQuantityDto)other;
                if (this.numerator == dto.numerator && this.denominator == dto.denominator) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
