// Stand-in for the browser engine's ShareService_Internal.ShareServiceShareResponseParamsForwardToCallback (its native library is not available).
package org.chromium.webshare.mojom;

public class ShareService_Internal$ShareServiceShareResponseParamsForwardToCallback implements org.chromium.mojo.bindings.MessageReceiver {
    public ShareService_Internal$ShareServiceShareResponseParamsForwardToCallback() {
    }

    public ShareService_Internal$ShareServiceShareResponseParamsForwardToCallback(Object p0, int p1) {
    }

    public boolean accept(org.chromium.mojo.bindings.Message p0) {
        return false;
    }
}
