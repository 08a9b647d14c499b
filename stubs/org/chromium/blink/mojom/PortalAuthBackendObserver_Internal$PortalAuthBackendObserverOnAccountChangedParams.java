// Stand-in for the browser engine's mojo PortalAuthBackendObserver_Internal.PortalAuthBackendObserverOnAccountChangedParams (its native library is not available).
package org.chromium.blink.mojom;

public class PortalAuthBackendObserver_Internal$PortalAuthBackendObserverOnAccountChangedParams extends org.chromium.mojo.bindings.Struct {

    // --- kept ---
    public PortalAuthBackendObserver_Internal$PortalAuthBackendObserverOnAccountChangedParams(int version) {
        super(0, version);
    }
    // --- end kept ---
    public com.yandex.browser.turboapps.api.mojom.PortalUserInfo info;

    public static Object deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
