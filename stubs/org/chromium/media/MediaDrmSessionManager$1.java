// Stand-in for the browser engine's MediaDrmSessionManager.1 (its native library is not available).
package org.chromium.media;

public class MediaDrmSessionManager$1 implements org.chromium.base.Callback {
    public MediaDrmSessionManager$1() {
    }

    public MediaDrmSessionManager$1(Object p0, int p1, org.chromium.base.Callback p2, boolean p3) {
    }

    public MediaDrmSessionManager$1(int p0, Object p1, Object p2) {
    }

    public void onResult(Object p0) {
    }
}
