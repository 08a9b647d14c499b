package com.yandex.quark.speechmode.internal.animations.core.entity;

/**
 * Rotation quaternions held in float arrays (x, y, z, w).
 */
public abstract class Quaternion {
    /** A rotation by angle (radians) about a unit axis. */
    public static float[] fromAxisAngle(float angle, float[] axis) {
        float s = (float) Math.sin(angle / 2.0f);
        return new float[] {axis[0] * s, axis[1] * s, axis[2] * s, (float) Math.cos(angle / 2.0f)};
    }

    /** Writes a·b into out; out may be a or b. */
    public static void multiply(float[] a, float[] b, float[] out) {
        float x = a[3] * b[0] + a[0] * b[3] + a[1] * b[2] - a[2] * b[1];
        float y = a[3] * b[1] - a[0] * b[2] + a[1] * b[3] + a[2] * b[0];
        float z = a[3] * b[2] + a[0] * b[1] - a[1] * b[0] + a[2] * b[3];
        float w = a[3] * b[3] - a[0] * b[0] - a[1] * b[1] - a[2] * b[2];
        out[0] = x;
        out[1] = y;
        out[2] = z;
        out[3] = w;
    }

    /** Scales q to length 1 in place. */
    public static void normalize(float[] q) {
        float length = (float) Math.sqrt(q[0] * q[0] + q[1] * q[1] + q[2] * q[2] + q[3] * q[3]);
        for (int i = 0; i < 4; i++) {
            q[i] /= length;
        }
    }

    /** Writes vector v turned by q into out; out may be v. */
    public static void act(float[] q, float[] v, float[] out) {
        // t = 2 (q.xyz × v); out = v + w t + q.xyz × t
        float tx = 2.0f * (q[1] * v[2] - q[2] * v[1]);
        float ty = 2.0f * (q[2] * v[0] - q[0] * v[2]);
        float tz = 2.0f * (q[0] * v[1] - q[1] * v[0]);
        float x = v[0] + q[3] * tx + q[1] * tz - q[2] * ty;
        float y = v[1] + q[3] * ty + q[2] * tx - q[0] * tz;
        float z = v[2] + q[3] * tz + q[0] * ty - q[1] * tx;
        out[0] = x;
        out[1] = y;
        out[2] = z;
    }
}
