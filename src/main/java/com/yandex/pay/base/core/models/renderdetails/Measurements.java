/*
 * Value object holding four float dimensions: length, height, width and weight. Equality compares
 * each field with Float.compare, and the hash mixes the fields in that same order.
 */
package com.yandex.pay.base.core.models.renderdetails;

final public class Measurements {
    public final float height;
    public final float length;
    public final float weight;
    public final float width;

    /**
     * The parameter order is length, height, width, weight, which differs from the field
     * declaration order; callers must follow the constructor.
     */
    public Measurements(float length, float height, float width, float weight) {
        this.length = length;
        this.height = height;
        this.width = width;
        this.weight = weight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Measurements)) {
            return false;
        }
        Measurements measurements = (Measurements)obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        // This keeps equals consistent with Float.hashCode.
        if (Float.compare(this.length, measurements.length) != 0) {
            return false;
        }
        if (Float.compare(this.height, measurements.height) != 0) {
            return false;
        }
        if (Float.compare(this.width, measurements.width) != 0) {
            return false;
        }
        return Float.compare(this.weight, measurements.weight) == 0;
    }

    @Override
    public final int hashCode() {
        // The expression equals ((length*31 + height)*31 + width)*31 + weight. For example, hash
        // values 1, 2, 3 and 4 give ((31+2)*31+3)*31+4 = 31810.
        return Float.hashCode(this.weight) + ((((Float.hashCode(this.length) * 31) + Float.hashCode(this.height)) * 31 + Float.hashCode(this.width)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Measurements(length=");
        sb.append(this.length);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(")");
        return sb.toString();
    }
}
