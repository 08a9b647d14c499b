// Stand-in for the browser engine's PassportApiService_Internal.Proxy (its native library is not available).
package org.chromium.passport_mobile_api.mojom;

public class PassportApiService_Internal$Proxy extends org.chromium.mojo.bindings.Interface$AbstractProxy {
    public PassportApiService_Internal$Proxy() {
    }

    public PassportApiService_Internal$Proxy(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.AutoCloseableRouter p1) {
    }
}
