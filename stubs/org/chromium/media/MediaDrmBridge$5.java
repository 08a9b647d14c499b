// Stand-in for the browser engine's MediaDrmBridge.5 (its native library is not available).
package org.chromium.media;

public class MediaDrmBridge$5 implements org.chromium.base.Callback {
    public MediaDrmBridge$5() {
    }

    public MediaDrmBridge$5(Object p0, int p1) {
    }

    public void onResult(Object p0) {
    }

    public void onResult(boolean p0) {
    }
}
