// Stand-in for the browser engine's InterfaceProvider_Internal (its native library is not available).
package org.chromium.service_manager.mojom;

public class InterfaceProvider_Internal {
    public static Object MANAGER;
}
