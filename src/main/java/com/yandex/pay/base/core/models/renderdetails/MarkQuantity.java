/*
 * Value pair of a numerator and a denominator, compared field by field. No reduction is done, so
 * 1/2 and 2/4 are unequal and hash differently.
 */
package com.yandex.pay.base.core.models.renderdetails;

final public class MarkQuantity {
    public final int denominator;
    public final int numerator;

    /**
     * The constructor takes numerator first, although the fields are declared denominator first,
     * so pass arguments in constructor order.
     */
    public MarkQuantity(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarkQuantity)) {
            return false;
        }
        MarkQuantity markQuantity = (MarkQuantity)obj;
        if (this.numerator != markQuantity.numerator) {
            return false;
        }
        return this.denominator == markQuantity.denominator;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so numerator 1 and denominator 2 give 1*31+2
        // = 33.
        return (Integer.hashCode(this.numerator) * 31) + Integer.hashCode(this.denominator);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MarkQuantity(numerator=");
        sb.append(this.numerator);
        sb.append(", denominator=");
        sb.append(this.denominator);
        sb.append(")");
        return sb.toString();
    }
}
