/*
 * Maps a user-profile record to and from the Mojo wire format at fixed offsets, and `encode` and
 * `decode` must use the same layout. `encode` writes into an 80-byte struct body, and `decode`
 * reads a validated header back into a new instance.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Contains gathered user information.
 */
public final class PortalUserInfo extends Struct {

    /**
     * 80 bytes is the 8-byte header, plus uid (8), plus seven string pointers (7 × 8 = 56), plus
     * an 8-byte slot for hasPlus: 8 + 8 + 56 + 8 = 80.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(80, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public long uid;

    public String portalUrl;

    public String login;
    public String displayName;
    public String firstName;
    public String lastName;
    public String email;
    public String avatarId;

    public boolean hasPlus;

    public PortalUserInfo(int version) {
        super(80, version);
    }

    @Override
    public final void encode(Encoder encoder) {
        // Every offset below counts from the start of this struct's data, and the header sits at
        // offsets 0 to 7.
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(8, uid);
        // Passing false marks each string as non-nullable, so none of the seven may be null when
        // encoding.
        encoderAtDataOffset.encode(16, portalUrl, false);
        encoderAtDataOffset.encode(24, login, false);
        encoderAtDataOffset.encode(32, displayName, false);
        encoderAtDataOffset.encode(40, firstName, false);
        encoderAtDataOffset.encode(48, lastName, false);
        encoderAtDataOffset.encode(56, email, false);
        encoderAtDataOffset.encode(64, avatarId, false);
        // hasPlus goes into bit 0 of the byte at offset 72, right after the last string pointer at
        // 64.
        encoderAtDataOffset.encode(72, 0, hasPlus);
    }

    /**
     * If the decoder is null, this returns null instead of throwing.
     */
    public static PortalUserInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The depth counter goes up here and comes back down in the finally block, so it stays
        // balanced even when a read throws partway through.
        decoder.increaseStackDepth();
        try {
            // The header must match an entry of VERSION_ARRAY, and its version number is carried
            // into the new instance.
            int elementsOrVersion = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            PortalUserInfo portalUserInfo = new PortalUserInfo(elementsOrVersion);
            portalUserInfo.uid = decoder.readLong(8);
            portalUserInfo.portalUrl = decoder.readString(16, false);
            portalUserInfo.login = decoder.readString(24, false);
            portalUserInfo.displayName = decoder.readString(32, false);
            portalUserInfo.firstName = decoder.readString(40, false);
            portalUserInfo.lastName = decoder.readString(48, false);
            portalUserInfo.email = decoder.readString(56, false);
            portalUserInfo.avatarId = decoder.readString(64, false);
            portalUserInfo.hasPlus = decoder.readBoolean(72, 0);
            return portalUserInfo;
        } finally {
            decoder.decreaseStackDepth();
        }
    }
}
