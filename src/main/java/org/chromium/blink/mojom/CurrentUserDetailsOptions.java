package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class CurrentUserDetailsOptions extends Struct {

    public static final DataHeader DEFAULT_STRUCT_INFO;
    public static final DataHeader[] VERSION_ARRAY;
    public byte[] userId;
    public String name;
    public String displayName;

    static {
        DEFAULT_STRUCT_INFO = new DataHeader(32, 0);
        VERSION_ARRAY = new DataHeader[]{CurrentUserDetailsOptions.DEFAULT_STRUCT_INFO};
    }

    public CurrentUserDetailsOptions(int i, int i2) {
        super(i, i2);
    }

    public static CurrentUserDetailsOptions decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Depth is raised for this nested read and lowered in the finally block, so it is restored
        // even when header validation or a field read throws.
        decoder.increaseStackDepth();
        try {
            // Size is fixed at 32; the version comes from the header after it is checked against
            // VERSION_ARRAY, which lists only version 0.
            CurrentUserDetailsOptions currentUserDetailsOptions = new CurrentUserDetailsOptions(
                    32,
                    decoder.readAndValidateDataHeader(CurrentUserDetailsOptions.VERSION_ARRAY)
                            .elementsOrVersion);
            // The 0 and -1 arguments match those the encoder passes for userId, so the bytes
            // round-trip with no length check.
            currentUserDetailsOptions.userId = decoder.readBytes(8, 0, -1);
            currentUserDetailsOptions.name = decoder.readString(16, false);
            currentUserDetailsOptions.displayName = decoder.readString(24, false);
            return currentUserDetailsOptions;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset =
                encoder.getEncoderAtDataOffset(CurrentUserDetailsOptions.DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(8, 0, -1, this.userId);
        encoderAtDataOffset.encode(16, this.name, false);
        encoderAtDataOffset.encode(24, this.displayName, false);
    }
}
