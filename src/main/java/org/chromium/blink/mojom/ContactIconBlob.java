/*
 * Holds a MIME type string and a byte array and writes them to a Mojo message as a 24-byte struct:
 * an 8-byte header plus one 8-byte pointer slot per field.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ContactIconBlob extends Struct {

    public static final DataHeader DEFAULT_STRUCT_INFO;
    public String mimeType;
    public byte[] data;

    static {
        DEFAULT_STRUCT_INFO = new DataHeader(24, 0);
    }

    public ContactIconBlob(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset =
                encoder.getEncoderAtDataOffset(ContactIconBlob.DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(8, this.mimeType, false);
        // The byte array takes the second slot at offset 16; -1 as the expected length leaves its
        // size unchecked.
        encoderAtDataOffset.encode(16, 0, -1, this.data);
    }
}
