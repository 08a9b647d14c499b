/*
 * Holds one decoded detector answer: the required data plus an optional request id, OCR result and
 * CbirId, all fixed after construction.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class DetectorAnswerDto {
    @NotNull
    public static final DetectorAnswerDto$Companion Companion = new DetectorAnswerDto$Companion();

    public final String cbirId;
    public final DetectorAnswerData data;

    public final OcrDto ocr;

    public final String reqId;

    // Bit n of seen is set when element n was present in the input.
    public DetectorAnswerDto(int seen, DetectorAnswerData data, String reqId, OcrDto ocr, String cbirId) {
        // If bit 0 is clear, "data" was never read, so throwMissingFieldException reports it
        // against the descriptor and no instance is created.
        if (1 != (seen & 0x1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, DetectorAnswerDto$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.data = data;
        // For each optional field the mask decides, not the argument. A clear bit stores null even
        // when a value was passed in, so code that builds instances directly must set the matching
        // bits.
        if ((seen & 0x2) == 0) {
            this.reqId = null;
        } else {
            this.reqId = reqId;
        }
        if ((seen & 0x4) == 0) {
            this.ocr = null;
        } else {
            this.ocr = ocr;
        }
        if ((seen & 0x8) == 0) {
            this.cbirId = null;
        } else {
            this.cbirId = cbirId;
        }
    }
}
