// Stand-in for the browser engine's ConnectionErrorHandler (its native library is not available).
package org.chromium.mojo.bindings;

public interface ConnectionErrorHandler {
    public default void onConnectionError(org.chromium.mojo.system.MojoException p0) {
    }
}
