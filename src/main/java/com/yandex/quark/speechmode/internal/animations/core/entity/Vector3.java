package com.yandex.quark.speechmode.internal.animations.core.entity;

/**
 * Three-component vectors held in float arrays (x, y, z).
 */
public abstract class Vector3 {
    public static String toString_impl(float[] vector) {
        return "(" + vector[0] + "; " + vector[1] + "; " + vector[2] + ")";
    }

    public static float dot(float[] a, float[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }

    /** Returns a new array holding a × b. */
    public static float[] cross(float[] a, float[] b) {
        return new float[] {a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0]};
    }

    /** Returns a new array holding the vector scaled to length 1. */
    public static float[] getNormalized(float[] vector) {
        float length = (float) Math.sqrt(dot(vector, vector));
        return new float[] {vector[0] / length, vector[1] / length, vector[2] / length};
    }
}
