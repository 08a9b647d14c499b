// Stand-in for the browser engine's EncodedBodyLength mojom struct (its native library is not available).
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;

/** One int64 after the 8-byte header, as UrlResponseHead reads it. */
public class EncodedBodyLength {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
}
