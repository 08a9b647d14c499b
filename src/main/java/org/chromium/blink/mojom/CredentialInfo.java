package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.url.mojom.SchemeHostPort;
import org.chromium.url.mojom.Url;

public final class CredentialInfo extends Struct {

    public static final DataHeader DEFAULT_STRUCT_INFO;
    public static final DataHeader[] VERSION_ARRAY;
    public int type;
    public String16 id;
    public String16 name;
    public Url icon;
    public String16 password;
    public SchemeHostPort federation;

    static {
        // 56 = 8-byte header + 8 bytes for the int type (padded) + five 8-byte pointer slots at
        // offsets 16 through 48.
        DEFAULT_STRUCT_INFO = new DataHeader(56, 0);
        VERSION_ARRAY = new DataHeader[]{CredentialInfo.DEFAULT_STRUCT_INFO};
    }

    public CredentialInfo(int i) {
        super(56, i);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset =
                encoder.getEncoderAtDataOffset(CredentialInfo.DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(this.type, 8);
        encoderAtDataOffset.encode(this.id, 16, true);
        encoderAtDataOffset.encode(this.name, 24, true);
        // Unlike id, name and password, icon and federation are written with the nullable flag
        // false.
        encoderAtDataOffset.encode(this.icon, 32, false);
        encoderAtDataOffset.encode(this.password, 40, true);
        encoderAtDataOffset.encode(this.federation, 48, false);
    }
}
