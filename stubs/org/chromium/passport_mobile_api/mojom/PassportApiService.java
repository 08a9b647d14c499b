// Stand-in for the browser engine's PassportApiService (its native library is not available).
package org.chromium.passport_mobile_api.mojom;

public interface PassportApiService extends org.chromium.mojo.bindings.Interface {
    public default void close() {
    }

    public default void onConnectionError(org.chromium.mojo.system.MojoException p0) {
    }

    public default void openAuthDialog(int p0, String p1, org.chromium.webshare.mojom.ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder p2) {
    }
}
