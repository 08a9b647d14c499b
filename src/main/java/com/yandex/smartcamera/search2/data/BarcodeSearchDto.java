/*
 * Holds the decoded text and data values and builds them from the serializer's field mask, so an
 * absent input key is either rejected or given a default.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class BarcodeSearchDto {
    @NotNull
    public static final BarcodeSearchDto$Companion Companion = new BarcodeSearchDto$Companion();
    public final String text;
    public final BarcodeResultData data;

    // seenFields holds one bit per decoded field; text is required, data defaults to null
    public BarcodeSearchDto(int seenFields, String text, BarcodeResultData data) {
        // A mask without bit 0, such as 2 from input that holds only data, throws before any field
        // is assigned.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, BarcodeSearchDto$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.text = text;
        // When bit 1 is clear, data was never read, so the data argument passed in is ignored.
        if ((seenFields & 2) == 0) {
            this.data = null;
            return;
        }
        this.data = data;
    }
}
