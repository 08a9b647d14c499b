// Stand-in for the browser engine's ShareService (its native library is not available).
package org.chromium.webshare.mojom;

public class ShareService implements org.chromium.mojo.bindings.Interface {
    public Object share(String p0, String p1, org.chromium.url.mojom.Url p2, org.chromium.webshare.mojom.SharedFile[] p3, org.chromium.webshare.mojom.ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder p4) {
        return null;
    }
}
