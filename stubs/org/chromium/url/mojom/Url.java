// Stand-in for the browser engine's Url (its native library is not available).
package org.chromium.url.mojom;

public class Url {
    public String url;

    public static org.chromium.url.mojom.Url decode(org.chromium.mojo.bindings.Decoder p0) {
        return null;
    }
}
