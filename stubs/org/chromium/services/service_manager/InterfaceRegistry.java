// Stand-in for the browser engine's InterfaceRegistry (its native library is not available).
package org.chromium.services.service_manager;

public class InterfaceRegistry {
    public void addInterface(Object p0, Object p1) {
    }
}
