/*
 * Reads and writes a blob reference as a 40-byte struct holding uuid and content-type strings, a
 * 64-bit size and a non-nullable Blob interface. decode rebuilds the interface as a proxy through
 * Blob_Internal.MANAGER, and encode passes it back through the same manager.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SerializedBlob extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(40, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String uuid;
    public String contentType;
    public long size;
    public Blob_Internal$Proxy blob;

    public static SerializedBlob decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            int elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            SerializedBlob result = new SerializedBlob(40, elementsOrVersion);
            result.uuid = decoder0.readString(8, false);
            result.contentType = decoder0.readString(16, false);
            result.size = decoder0.readLong(24);
            // The value is cast to the proxy type the field stores, and the false flag makes an
            // absent handle a decode error.
            result.blob = (Blob_Internal$Proxy) decoder0.readServiceInterface(32, false, Blob_Internal.MANAGER);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(8, this.uuid, false);
        encoder0.encode(16, this.contentType, false);
        encoder0.encode(24, this.size);
        encoder0.encode(this.blob, 32, false, Blob_Internal.MANAGER);
    }

    /**
     * Here size is the struct byte size passed to the parent, not the blob size field, which stays
     * 0 until decoded or set.
     */
    public SerializedBlob(int size, int version) {
        super(size, version);
    }
}
