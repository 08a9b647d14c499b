// Stand-in for the browser engine's mojo PortalAuthBackendObserver_Internal.PortalAuthBackendObserverOnAccountChangedParams (its native library is not available).
package org.chromium.blink.mojom;

public class PortalAuthBackendObserver_Internal$PortalAuthBackendObserverOnAccountChangedParams extends org.chromium.mojo.bindings.Struct {

    // --- kept ---
    public PortalAuthBackendObserver_Internal$PortalAuthBackendObserverOnAccountChangedParams(int version) {
        super(0, version);
    }
    // --- end kept ---
    public org.chromium.blink.mojom.BlobReaderClient client;

    public String fontUniqueName;

    public org.chromium.network.mojom.HttpRequestHeaders headers;

    public com.yandex.browser.turboapps.api.mojom.PortalUserInfo info;

    public long length;

    public org.chromium.mojo.bindings.InterfaceRequest loader;

    public long offset;

    public org.chromium.blink.mojom.PublicKeyCredentialCreationOptions options;

    public org.chromium.mojo.system.DataPipe$ProducerHandle pipe;

    public String requestMethod;

    public static Object deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
