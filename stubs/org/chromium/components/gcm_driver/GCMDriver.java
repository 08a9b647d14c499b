// Stand-in for the browser engine's GCMDriver (its native library is not available).
package org.chromium.components.gcm_driver;

public class GCMDriver {
    public static Object dispatchMessage(Object p0) {
        return null;
    }
}
