/*
 * Wire form of the arguments for a permission request: a 24-byte struct holding an int permission
 * at offset 8 and a string pointer at offset 16. deserialize checks the header, validates
 * permission against the range 0 to 4, then reads message as a non-nullable string. encode writes
 * both fields at the same two offsets.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class SystemPermissionsBackend_Internal$SystemPermissionsBackendRequestParams extends Struct {
    /**
     * 24 bytes, because the string pointer needs its own 8-byte slot after the int's slot.
     */
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String message;
    public int permission;

    public SystemPermissionsBackend_Internal$SystemPermissionsBackendRequestParams(int i) {
        super(24, i);
    }

    public static SystemPermissionsBackend_Internal$SystemPermissionsBackendRequestParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            SystemPermissionsBackend_Internal$SystemPermissionsBackendRequestParams params = new SystemPermissionsBackend_Internal$SystemPermissionsBackendRequestParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            int readInt = decoder.readInt(8);
            params.permission = readInt;
            // An out-of-range permission throws before the string is read, so message stays unset
            // on that path.
            if (readInt < 0 || readInt > 4) {
                throw new DeserializationException("Invalid enum value.");
            }
            params.permission = readInt;
            // With nullable set to false, a null pointer at offset 16 makes the decoder throw
            // instead of returning null.
            params.message = decoder.readString(16, false);
            return params;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(this.permission, 8);
        // The offsets passed to these encode calls must match the offsets used in deserialize;
        // changing one without the other breaks decoding.
        encoderAtDataOffset.encode(16, this.message, false);
    }
}
