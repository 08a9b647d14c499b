// Stand-in for the browser engine's ShareService_Internal.ShareServiceShareParams (its native library is not available).
package org.chromium.webshare.mojom;

public class ShareService_Internal$ShareServiceShareParams {
    public org.chromium.webshare.mojom.SharedFile[] files;

    public String text;

    public String title;

    public org.chromium.url.mojom.Url url;

    public static org.chromium.webshare.mojom.ShareService_Internal$ShareServiceShareParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
