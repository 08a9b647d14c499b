/*
 * Carries either a boolean saying whether a shortcut exists or a ShortcutsError, as a Mojo union
 * chosen by tag 0 or 1. The union is 16 bytes inline: size, tag, then an 8-byte slot holding the
 * boolean or a pointer to the error struct. decode reads it at byte 8 of the decoder's data, while
 * encode writes at any given offset.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

public final class HasShortcutResult extends Union {
    public boolean mHasShortcut;
    public ShortcutsError mShortcutsError;

    public HasShortcutResult(int version) {
    }

    public static final HasShortcutResult decode(Decoder decoder0) {
        DataHeader si1 = decoder0.readDataHeaderForUnion(8);
        // A size of 0 marks a null union.
        if (si1.size == 0) {
            return null;
        }
        HasShortcutResult result = new HasShortcutResult(18);
        int i = si1.elementsOrVersion;
        if (i == 0) {
            result.mHasShortcut = decoder0.readBoolean(16, 0);
            // tag is inherited from Union; tags other than 0 and 1 leave both fields unset.
            result.tag = 0;
        } else if (i == 1) {
            Decoder decoder1 = decoder0.readPointer(16, false);
            ShortcutsError error = null;
            if (decoder1 != null) {
                decoder1.increaseStackDepth();
                try {
                    error = new ShortcutsError(16, decoder1.readAndValidateDataHeader(ShortcutsError.VERSION_ARRAY).elementsOrVersion);
                    int errorCode = decoder1.readInt(8);
                    error.errorCode = errorCode;
                    // errorCode is stored first and then checked: only 0 or 1 pass, and anything
                    // else throws DeserializationException.
                    if (errorCode < 0 || errorCode > 1) {
                        throw new DeserializationException("Invalid enum value.");
                    }
                    error.errorCode = errorCode;
                } finally {
                    decoder1.decreaseStackDepth();
                }
            }
            result.mShortcutsError = error;
            result.tag = 1;
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder, int offset) {
        // Union header: size, then tag.
        encoder.encode(16, offset);
        encoder.encode(this.tag, offset + 4);
        int i = this.tag;
        if (i == 0) {
            // The boolean goes in bit 0 of the byte at offset + 8, which is why decode reads it at
            // 16 = 8 + 8.
            encoder.encode(offset + 8, 0, this.mHasShortcut);
        } else if (i == 1) {
            encoder.encode(this.mShortcutsError, offset + 8, false);
        }
    }
}
