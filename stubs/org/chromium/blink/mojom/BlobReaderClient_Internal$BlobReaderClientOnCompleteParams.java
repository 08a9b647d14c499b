// Stand-in for the browser engine's mojo BlobReaderClient_Internal.BlobReaderClientOnCompleteParams (its native library is not available).
package org.chromium.blink.mojom;

public class BlobReaderClient_Internal$BlobReaderClientOnCompleteParams extends org.chromium.mojo.bindings.Struct {
    public int status;

    public long dataLength;

    public static BlobReaderClient_Internal$BlobReaderClientOnCompleteParams deserialize(org.chromium.mojo.bindings.Message message) {
        return null;
    }
}
