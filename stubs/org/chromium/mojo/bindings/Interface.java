// Stand-in for the browser engine's Interface (its native library is not available).
package org.chromium.mojo.bindings;

public interface Interface {
    public default org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        return null;
    }
}
