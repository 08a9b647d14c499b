// Stand-in for the browser engine's BlobReceiver (its native library is not available).
package org.chromium.components.browser_ui.webshare;

public class BlobReceiver {
    public static Object mCallback;

    public static Object read() {
        return null;
    }

    public static Object reportError(Object p0) {
        return null;
    }
}
