/*
 * Holds a list of LanguagePair entries in a 16-byte Mojo struct whose one slot, at offset 8,
 * points to the array. deserialize builds each pair inline by validating its header and reading
 * two strings. encode hands each element to the encoder as a whole struct. Both directions use
 * 8-byte element slots.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.MessageDecoderFactory;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnLanguageListAvailableParams extends Struct {

    /**
     * 16 bytes = 8-byte header + the array pointer slot at offset 8.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public LanguagePair[] languageList;

    public NeuroEditor_Internal$NeuroEditorOnLanguageListAvailableParams(int elementsOrVersion) {
        super(16, elementsOrVersion);
    }

    public static NeuroEditor_Internal$NeuroEditorOnLanguageListAvailableParams deserialize(
            Message message) {
        Decoder decoder = MessageDecoderFactory.createDecoder(message);
        NeuroEditor_Internal$NeuroEditorOnLanguageListAvailableParams result;
        try {
            int readAndValidateDataHeader =
                    decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            result = new NeuroEditor_Internal$NeuroEditorOnLanguageListAvailableParams(
                    readAndValidateDataHeader);
            Decoder decoder1 = decoder.readPointer(8, false);
            // Reads the array header with 8-byte element slots and -1 for no fixed length, and the
            // count it returns sizes the Java array.
            DataHeader si1 = decoder1.readDataHeaderForArray(-1, 8L);
            result.languageList = new LanguagePair[si1.elementsOrVersion];
            for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                Decoder decoder2 = MessageDecoderFactory.createElementDecoder(i1, 8, 8, decoder1, false);
                // Each language pair is decoded in place: a code and its display name.
                LanguagePair pair;
                // A null element decoder leaves a null entry in the list instead of failing at
                // this point.
                if (decoder2 == null) {
                    pair = null;
                } else {
                    // This explicit increase pairs with the decrease in the inner finally, so
                    // depth stays balanced for each element even if a string read throws.
                    decoder2.increaseStackDepth();
                    try {
                        int elementsOrVersion2 =
                                decoder2.readAndValidateDataHeader(LanguagePair.VERSION_ARRAY).elementsOrVersion;
                        pair = new LanguagePair(24, elementsOrVersion2);
                        // The language code sits at offset 8 of the pair and the display name at
                        // offset 16, and both are read as non-nullable strings.
                        pair.languageCode = decoder2.readString(8, false);
                        pair.displayLanguageName = decoder2.readString(16, false);
                    } finally {
                        decoder2.decreaseStackDepth();
                    }
                }
                result.languageList[i1] = pair;
            }
        } finally {
            // Undoes the depth from the outer header read once all pairs are processed or one
            // throws.
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        if (languageList == null) {
            encoder1.encodeNullPointer(8, false);
        } else {
            // Arguments: 8-byte elements, languageList.length entries, array pointer at offset 8,
            // and -1 for any length.
            Encoder encoder2 = encoder1.encoderForArray(8, languageList.length, 8, -1);
            for (int i0 = 0; i0 < languageList.length; ++i0) {
                // Element i goes to 8 * i + 8, past the array header; the third pair, i = 2, is
                // written at offset 24.
                encoder2.encode(languageList[i0], 8 * i0 + 8, false);
            }
        }
    }
}
