package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class GetAssertionResponse extends Struct {

    public static final DataHeader DEFAULT_STRUCT_INFO;
    public static final DataHeader[] VERSION_ARRAY;
    public int status;
    public GetAssertionAuthenticatorResponse credential;
    public WebAuthnDomExceptionDetails domExceptionDetails;

    static {
        DEFAULT_STRUCT_INFO = new DataHeader(32, 0);
        VERSION_ARRAY = new DataHeader[]{GetAssertionResponse.DEFAULT_STRUCT_INFO};
    }

    public GetAssertionResponse(int i) {
        // 32 = 8-byte header + the int status padded to 8 + two pointer slots at 16 and 24; the
        // argument is the version.
        super(32, i);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset =
                encoder.getEncoderAtDataOffset(GetAssertionResponse.DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(this.status, 8);
        // Both object fields are written as nullable, so either may be left null when encoding.
        encoderAtDataOffset.encode(this.credential, 16, true);
        encoderAtDataOffset.encode(this.domExceptionDetails, 24, true);
    }
}
