/*
 * Immutable pair of double coordinates, built directly or by Point$$serializer from "x" and "y".
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class Point {
    @NotNull
    public static final Point$Companion Companion = new Point$Companion();
    public final double x;
    public final double y;

    public Point(double d, double d2) {
        this.x = d;
        this.y = d2;
    }

    // Used by the generated serializer; the mask flags which fields were read.
    public Point(int i, double d, double d2) {
        // Both low bits must be set, meaning x and y were both read; otherwise
        // throwMissingFieldException reports what is missing.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, Point$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.x = d;
        this.y = d2;
    }
}
