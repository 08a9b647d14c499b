// Stand-in for the browser engine's Blob_Internal.BlobReadSideDataResponseParams (its native library is not available).
package org.chromium.blink.mojom;

public class Blob_Internal$BlobReadSideDataResponseParams {
}
