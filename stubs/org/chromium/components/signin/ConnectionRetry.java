// Stand-in for the browser engine's ConnectionRetry (its native library is not available).
package org.chromium.components.signin;

public class ConnectionRetry {
    public ConnectionRetry() {
    }

    public ConnectionRetry(Object p0, Object p1) {
    }
}
