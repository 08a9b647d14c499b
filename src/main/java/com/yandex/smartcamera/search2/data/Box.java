/*
 * Box holds four Point corners, fixed once built, and is read and written by Box$$serializer.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class Box {
    @NotNull
    public static final Box$Companion Companion = new Box$Companion();
    public final Point leftTop;
    public final Point rightTop;
    public final Point leftBottom;
    public final Point rightBottom;

    public Box(Point leftTop, Point rightTop, Point leftBottom, Point rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    /**
     * Used by the decoder. seen carries one bit per decoded corner, 1, 2, 4 and 8 for leftTop
     * through rightBottom, and the fields are assigned only when all four are set (15). Otherwise
     * throwMissingFieldException reports seen against the required mask 15 and the descriptor.
     */
    public Box(int seen, Point leftTop, Point rightTop, Point leftBottom, Point rightBottom) {
        if (15 == (seen & 0xf)) {
            this.leftTop = leftTop;
            this.rightTop = rightTop;
            this.leftBottom = leftBottom;
            this.rightBottom = rightBottom;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, Box$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

}
