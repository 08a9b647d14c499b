// Stand-in for the browser engine's PassportApiService (its native library is not available).
package org.chromium.passport_mobile_api.mojom;

public interface PassportApiService extends org.chromium.mojo.bindings.Interface {
    public default void close() {
    }

    public default void onConnectionError(org.chromium.mojo.system.MojoException p0) {
    }

    public default Object openAuthDialog(Object p0, Object p1, org.chromium.webshare.mojom.ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder p2) {
        return null;
    }
}
