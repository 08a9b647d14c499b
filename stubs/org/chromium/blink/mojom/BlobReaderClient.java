// Stand-in for the browser engine's mojo BlobReaderClient (its native library is not available).
package org.chromium.blink.mojom;

public interface BlobReaderClient extends org.chromium.mojo.bindings.Interface {
    default void onCalculatedSize(long totalSize, long expectedContentSize) {
    }

    default void onComplete(int status, long dataLength) {
    }
}
