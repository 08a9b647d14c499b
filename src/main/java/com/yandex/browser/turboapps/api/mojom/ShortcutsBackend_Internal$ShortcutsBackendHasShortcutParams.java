/*
 * Carries the single Url argument of the has-shortcut call. `encode` writes a non-nullable pointer
 * to the Url at offset 8, and `deserialize` reads that pointer back and passes it to Url.decode.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class ShortcutsBackend_Internal$ShortcutsBackendHasShortcutParams extends Struct {

    /**
     * 16 bytes is the 8-byte header plus one 8-byte pointer to the Url.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Url url;

    public ShortcutsBackend_Internal$ShortcutsBackendHasShortcutParams(int version) {
        super(16, version);
    }

    @Override
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(url, 8, false);
    }

    public static ShortcutsBackend_Internal$ShortcutsBackendHasShortcutParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            int elementsOrVersion = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            ShortcutsBackend_Internal$ShortcutsBackendHasShortcutParams result =
                    new ShortcutsBackend_Internal$ShortcutsBackendHasShortcutParams(elementsOrVersion);
            // The pointer is non-nullable, and Url.decode reads the nested struct that it points
            // to.
            result.url = Url.decode(decoder.readPointer(8, false));
            return result;
        } finally {
            // Lowering the depth in a finally block keeps it balanced even if reading the header
            // or the Url throws.
            decoder.decreaseStackDepth();
        }
    }
}
