/*
 * Holds a guid and a normalized number string for the Mojo wire format, 24 bytes being the header
 * plus two string pointers; Contact decodes these elements inline at offsets 8 and 16.
 */
package org.chromium.personal_data.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PhoneNumber extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String guid;
    public String normalizedNumber;

    public PhoneNumber(int version) {
        super(24, version);
    }

    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(8, guid, true);
        encoder1.encode(16, normalizedNumber, false);
    }
}
