/*
 * Static helpers that treat a float array as a 2D vector, reading and writing only indices 0 and 1
 * in place. An array shorter than two elements throws ArrayIndexOutOfBoundsException.
 */
package com.yandex.quark.speechmode.internal.animations.core.entity;

public abstract class Vector2 {
    public static String toString_impl(float[] resultVector) {
        StringBuilder sb = new StringBuilder("(");
        sb.append(resultVector[0]);
        sb.append("; ");
        sb.append(resultVector[1]);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Scales in place: (2; 3) with f = 0.5 becomes (1.0; 1.5).
     */
    public static final void multiply(float f, float[] resultVector) {
        resultVector[0] = resultVector[0] * f;
        resultVector[1] = resultVector[1] * f;
    }

    public static final void set(float[] resultVector, float x, float y) {
        resultVector[0] = x;
        resultVector[1] = y;
    }
}
