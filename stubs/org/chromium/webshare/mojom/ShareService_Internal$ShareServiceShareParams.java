// Stand-in for the browser engine's ShareService_Internal.ShareServiceShareParams (its native library is not available).
package org.chromium.webshare.mojom;

public class ShareService_Internal$ShareServiceShareParams {
    public static Object deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
