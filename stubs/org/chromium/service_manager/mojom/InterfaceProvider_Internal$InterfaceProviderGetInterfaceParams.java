// Stand-in for the browser engine's InterfaceProvider_Internal.InterfaceProviderGetInterfaceParams (its native library is not available).
package org.chromium.service_manager.mojom;

public class InterfaceProvider_Internal$InterfaceProviderGetInterfaceParams {
    public Object interfaceName;

    public Object pipe;

    public static org.chromium.service_manager.mojom.InterfaceProvider_Internal$InterfaceProviderGetInterfaceParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
