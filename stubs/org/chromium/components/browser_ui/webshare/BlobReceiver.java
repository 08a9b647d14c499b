// Stand-in for the browser engine's BlobReceiver (its native library is not available).
package org.chromium.components.browser_ui.webshare;

public class BlobReceiver {
    public Object mCallback;

    public void read() {
    }

    public void reportError(int result) {
    }
}
