// Stand-in for the browser engine's InterfaceProvider (its native library is not available).
package org.chromium.service_manager.mojom;

public class InterfaceProvider implements org.chromium.mojo.bindings.Interface {
    public Object getInterface(Object p0, Object p1) {
        return null;
    }
}
