/*
 * Carries a blob snapshot reply, a length and an optional modification time, and converts it to
 * and from a mojo message. deserialize validates the header against VERSION_ARRAY and then reads
 * each field at a fixed offset; encode writes them back at the same offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.MessageDecoderFactory;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Time;

public final class Blob_Internal$BlobCaptureSnapshotResponseParams extends Struct {
    /**
     * 24 bytes = an 8-byte header, an 8-byte long at offset 8, and an 8-byte pointer to the Time
     * struct at offset 16.
     */
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public long length;
    public Time modificationTime;

    public static Blob_Internal$BlobCaptureSnapshotResponseParams deserialize(Message message) {
        Blob_Internal$BlobCaptureSnapshotResponseParams params;
        Decoder decoder = MessageDecoderFactory.createDecoder(message);
        try {
            // The header is checked against the known versions, and the version the decoder
            // reports, not the constant 0, is stored on the struct.
            params = new Blob_Internal$BlobCaptureSnapshotResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            params.length = decoder.readLong(8);
            // The true argument allows a null pointer, so modificationTime can be null after
            // decoding.
            params.modificationTime = Time.decode(decoder.readPointer(16, true));
        } finally {
            // This runs even when validation throws, so the decoder's nesting depth is restored
            // either way.
            decoder.decreaseStackDepth();
        }
        return params;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(8, this.length);
        encoderAtDataOffset.encode(this.modificationTime, 16, true);
    }

    public Blob_Internal$BlobCaptureSnapshotResponseParams(int i) {
        super(24, i);
    }
}
