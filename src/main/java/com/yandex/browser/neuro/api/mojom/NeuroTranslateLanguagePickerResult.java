/*
 * Mojo struct for the picker's result: source and destination language strings plus an autodetect
 * flag. The 32-byte body is an 8-byte header, src at 8, dst at 16 and the flag as bit 0 of the
 * byte at 24, padded out to 8-byte alignment.
 */
package com.yandex.browser.neuro.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NeuroTranslateLanguagePickerResult extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public boolean autodetect;
    public String dst;
    public String src;

    public static NeuroTranslateLanguagePickerResult decode(Decoder decoder) {
        // A null decoder stands for an absent nullable pointer, so a null result is returned
        // without touching the stack depth.
        if (decoder == null) {
            return null;
        }
        // Depth is raised here and lowered in finally, so it stays balanced even when header
        // validation throws.
        decoder.increaseStackDepth();
        try {
            NeuroTranslateLanguagePickerResult result = new NeuroTranslateLanguagePickerResult(32, decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.src = decoder.readString(8, false);
            result.dst = decoder.readString(16, false);
            result.autodetect = decoder.readBoolean(24, 0);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(8, this.src, false);
        encoderAtDataOffset.encode(16, this.dst, false);
        encoderAtDataOffset.encode(24, 0, this.autodetect);
    }

    public NeuroTranslateLanguagePickerResult(int size, int version) {
        super(size, version);
    }
}
