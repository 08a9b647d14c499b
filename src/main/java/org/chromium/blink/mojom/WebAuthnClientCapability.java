/*
 * Holds one named WebAuthn client capability and its supported flag as a Mojo struct that is only
 * encoded here, into a 24-byte block.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class WebAuthnClientCapability extends Struct {

    public static final DataHeader DEFAULT_STRUCT_INFO;
    public static final DataHeader[] VERSION_ARRAY;
    public String name;
    public boolean supported;

    static {
        DataHeader[] dataHeaderArr = {new DataHeader(24, 0)};
        VERSION_ARRAY = dataHeaderArr;
        DEFAULT_STRUCT_INFO = dataHeaderArr[0];
    }

    public WebAuthnClientCapability(int i) {
        super(24, i);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(8, this.name, false);
        // The boolean goes into bit 0 of the byte at offset 16, right after the string pointer at
        // offset 8.
        encoderAtDataOffset.encode(16, 0, this.supported);
    }
}
