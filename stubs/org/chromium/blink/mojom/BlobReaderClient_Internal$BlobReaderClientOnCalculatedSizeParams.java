// Stand-in for the browser engine's mojo BlobReaderClient_Internal.BlobReaderClientOnCalculatedSizeParams (its native library is not available).
package org.chromium.blink.mojom;

public class BlobReaderClient_Internal$BlobReaderClientOnCalculatedSizeParams extends org.chromium.mojo.bindings.Struct {
    public long totalSize;

    public long expectedContentSize;

    public static BlobReaderClient_Internal$BlobReaderClientOnCalculatedSizeParams deserialize(org.chromium.mojo.bindings.Message message) {
        return null;
    }
}
