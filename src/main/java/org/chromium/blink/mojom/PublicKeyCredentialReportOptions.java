/*
 * Reads and writes a 40-byte struct holding a relying-party string, an optional byte array and two
 * optional nested structs, each in its own 8-byte pointer slot at offsets 8 through 32. Nested
 * fields are handed to their own decode methods, which run under the depth counter raised here.
 * encode writes every field to the same offset with the same nullability it is read with.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PublicKeyCredentialReportOptions extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(40, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String relyingPartyId;
    public byte[] unknownCredentialId;
    public AllAcceptedCredentialsOptions allAcceptedCredentials;
    public CurrentUserDetailsOptions currentUserDetails;

    public static PublicKeyCredentialReportOptions decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            int elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            PublicKeyCredentialReportOptions result = new PublicKeyCredentialReportOptions(40, elementsOrVersion);
            result.relyingPartyId = decoder0.readString(8, false);
            // Flag 1 allows this array to be absent, unlike relyingPartyId, whose false flag makes
            // a null string a decode error.
            result.unknownCredentialId = decoder0.readBytes(16, 1, -1);
            // readPointer is called as nullable, so a zero pointer in this slot is accepted rather
            // than rejected.
            result.allAcceptedCredentials = AllAcceptedCredentialsOptions.decode(decoder0.readPointer(24, true));
            result.currentUserDetails = CurrentUserDetailsOptions.decode(decoder0.readPointer(32, true));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(8, this.relyingPartyId, false);
        encoder0.encode(16, 1, -1, this.unknownCredentialId);
        encoder0.encode(this.allAcceptedCredentials, 24, true);
        encoder0.encode(this.currentUserDetails, 32, true);
    }

    public PublicKeyCredentialReportOptions(int size, int version) {
        super(size, version);
    }
}
