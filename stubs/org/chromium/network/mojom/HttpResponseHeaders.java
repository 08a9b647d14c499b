// Stand-in for the browser engine's HttpResponseHeaders mojom struct (its native library is not available).
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;

/** Only its header is validated by UrlResponseHead; the fields are in no file, so it is the bare header. */
public class HttpResponseHeaders {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
}
