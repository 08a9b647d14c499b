/*
 * Mojo parameter struct for a language picker request: two language codes, two flags and four
 * string arrays. The 64-byte layout is an 8-byte header, srcLang at 8, dstLang at 16, both
 * booleans packed into the byte at 24, and the four array pointers at 32, 40, 48 and 56.
 * deserialize and encode walk these offsets in the same order, and every string and array is read
 * and written as non-nullable.
 */
package com.yandex.browser.neuro.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class NeuroTranslateBackend_Internal$NeuroTranslateBackendShowLanguagePickerParams extends Struct {
    /**
     * 64 equals 8 header bytes plus seven 8-byte slots, the last one at offset 56.
     */
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(64, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public boolean autodetect;
    public String dstLang;
    public String[] dstLangs;
    public String[] recentDstLangs;
    public String[] recentSrcLangs;
    public String srcLang;
    public String[] srcLangs;
    public boolean srcPicker;

    public static NeuroTranslateBackend_Internal$NeuroTranslateBackendShowLanguagePickerParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            NeuroTranslateBackend_Internal$NeuroTranslateBackendShowLanguagePickerParams params = new NeuroTranslateBackend_Internal$NeuroTranslateBackendShowLanguagePickerParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            params.srcLang = decoder.readString(8, false);
            params.dstLang = decoder.readString(16, false);
            // srcPicker is bit 0 and autodetect is bit 1 of the byte at offset 24; encode sets the
            // same bits.
            params.srcPicker = decoder.readBoolean(24, 0);
            params.autodetect = decoder.readBoolean(24, 1);
            // The array header is read with -1 for no fixed expected length and 8 as the size of a
            // string pointer; its element count sizes the Java array.
            Decoder srcLangsDecoder = decoder.readPointer(32, false);
            int srcLangsCount = srcLangsDecoder.readDataHeaderForArray(-1, 8L).elementsOrVersion;
            params.srcLangs = new String[srcLangsCount];
            for (int i = 0; i < srcLangsCount; i++) {
                // Each element is read by index with an 8-byte stride; in a mojo array element i
                // follows the 8-byte array header at 8 + i*8, so element 2 sits at byte 24.
                params.srcLangs[i] = MiscHelpers.readAndRecalculateIndex(i, 8, 8, srcLangsDecoder, false);
            }
            // Same array pattern for dstLangs, from the slot at 40.
            Decoder dstLangsDecoder = decoder.readPointer(40, false);
            int dstLangsCount = dstLangsDecoder.readDataHeaderForArray(-1, 8L).elementsOrVersion;
            params.dstLangs = new String[dstLangsCount];
            for (int i = 0; i < dstLangsCount; i++) {
                params.dstLangs[i] = MiscHelpers.readAndRecalculateIndex(i, 8, 8, dstLangsDecoder, false);
            }
            // Same pattern for recentSrcLangs at 48.
            Decoder recentSrcLangsDecoder = decoder.readPointer(48, false);
            int recentSrcLangsCount = recentSrcLangsDecoder.readDataHeaderForArray(-1, 8L).elementsOrVersion;
            params.recentSrcLangs = new String[recentSrcLangsCount];
            for (int i = 0; i < recentSrcLangsCount; i++) {
                params.recentSrcLangs[i] = MiscHelpers.readAndRecalculateIndex(i, 8, 8, recentSrcLangsDecoder, false);
            }
            // Same pattern for recentDstLangs at 56, the last slot.
            Decoder recentDstLangsDecoder = decoder.readPointer(56, false);
            int recentDstLangsCount = recentDstLangsDecoder.readDataHeaderForArray(-1, 8L).elementsOrVersion;
            params.recentDstLangs = new String[recentDstLangsCount];
            for (int i = 0; i < recentDstLangsCount; i++) {
                params.recentDstLangs[i] = MiscHelpers.readAndRecalculateIndex(i, 8, 8, recentDstLangsDecoder, false);
            }
            return params;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        // Sub-encoder for the 64-byte body; all offsets below are relative to it.
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(8, this.srcLang, false);
        encoderAtDataOffset.encode(16, this.dstLang, false);
        encoderAtDataOffset.encode(24, 0, this.srcPicker);
        encoderAtDataOffset.encode(24, 1, this.autodetect);
        // A null array takes the encodeNullPointer branch with nullable false, the same flag
        // deserialize uses when reading that slot.
        if (this.srcLangs != null) {
            // Array encoder with 8-byte elements, the array's length, its pointer slot at 32 and
            // -1 for no fixed length; an empty array writes only the header because the loop exits
            // at once.
            Encoder srcLangsEncoder = encoderAtDataOffset.encoderForArray(8, this.srcLangs.length, 32, -1);
            int i = 0;
            // i advances only through encodeAndAdd's return value, and the field is read again on
            // each pass.
            while (true) {
                String[] langs = this.srcLangs;
                if (i >= langs.length) {
                    break;
                }
                // Returns the index of the next element.
                i = MiscHelpers.encodeAndAdd(i * 8, 8, srcLangsEncoder, langs[i], false, i, 1);
            }
        } else {
            encoderAtDataOffset.encodeNullPointer(32, false);
        }
        if (this.dstLangs != null) {
            // Same array encoding for dstLangs, with its pointer slot at 40.
            Encoder dstLangsEncoder = encoderAtDataOffset.encoderForArray(8, this.dstLangs.length, 40, -1);
            int i = 0;
            while (true) {
                String[] langs = this.dstLangs;
                if (i >= langs.length) {
                    break;
                }
                i = MiscHelpers.encodeAndAdd(i * 8, 8, dstLangsEncoder, langs[i], false, i, 1);
            }
        } else {
            encoderAtDataOffset.encodeNullPointer(40, false);
        }
        if (this.recentSrcLangs != null) {
            // recentSrcLangs, with its pointer slot at 48.
            Encoder recentSrcLangsEncoder = encoderAtDataOffset.encoderForArray(8, this.recentSrcLangs.length, 48, -1);
            int i = 0;
            while (true) {
                String[] langs = this.recentSrcLangs;
                if (i >= langs.length) {
                    break;
                }
                i = MiscHelpers.encodeAndAdd(i * 8, 8, recentSrcLangsEncoder, langs[i], false, i, 1);
            }
        } else {
            encoderAtDataOffset.encodeNullPointer(48, false);
        }
        if (this.recentDstLangs != null) {
            // recentDstLangs, with its pointer slot at 56.
            Encoder recentDstLangsEncoder = encoderAtDataOffset.encoderForArray(8, this.recentDstLangs.length, 56, -1);
            int i = 0;
            while (true) {
                String[] langs = this.recentDstLangs;
                if (i >= langs.length) {
                    // Returns instead of breaking because this array is the last field to encode.
                    return;
                }
                i = MiscHelpers.encodeAndAdd(i * 8, 8, recentDstLangsEncoder, langs[i], false, i, 1);
            }
        } else {
            encoderAtDataOffset.encodeNullPointer(56, false);
        }
    }

    public NeuroTranslateBackend_Internal$NeuroTranslateBackendShowLanguagePickerParams(int i) {
        // Size is always 64; only the version comes from the caller.
        super(64, i);
    }
}
