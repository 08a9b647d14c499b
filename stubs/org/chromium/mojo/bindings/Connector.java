// Stand-in for the browser engine's Connector (its native library is not available).
package org.chromium.mojo.bindings;

public class Connector {
    public static Object readAndDispatchMessage(Object p0, Object p1) {
        return null;
    }
}
