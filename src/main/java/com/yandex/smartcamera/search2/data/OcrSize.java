/*
 * Immutable width and height pair with value equality, read from the "w" and "h" elements by
 * OcrSize$$serializer.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class OcrSize {

    @NotNull
    public static final OcrSize$Companion Companion = new OcrSize$Companion();
    public final int width;
    public final int height;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OcrSize)) {
            return false;
        }
        OcrSize ocrSize = (OcrSize) obj;
        if (this.width != ocrSize.width) {
            return false;
        }
        return this.height == ocrSize.height;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so width 2 and height 3 hash to 2 * 31 + 3 =
        // 65.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    @Override
    public final String toString() {
        return "OcrSize(width=" + this.width + ", height=" + this.height + ")";
    }

    // Used by the generated serializer; the mask flags which fields were read.
    public OcrSize(int i, int i2, int i3) {
        // Both low bits must be set; a mask of 2 (only height read) fails, and
        // throwMissingFieldException reports the missing field using the serializer's descriptor.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, OcrSize$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.width = i2;
        this.height = i3;
    }
}
